/*
 * Implements LoginService; its onUnauthorized handler has an empty body.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.service.interfaces.LoginService

class LoginServiceImpl : LoginService {
	fun onUnauthorized(auth: Boolean) {
	}
}
