/*
 * Three required strings with no defaults; equality compares all of them.
 */
package com.lorravan.daikinonehome.domain.models

data class Owner (val email: String, val name: String, val id: String)
