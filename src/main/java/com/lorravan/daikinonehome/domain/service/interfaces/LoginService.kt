/*
 * Empty interface; SessionImpl still exposes an instance through loginService.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

interface LoginService {
}
