/*
 * Carries a single name value, with data class equality and copy.
 */
package com.lorravan.daikinonehome.domain.models

data class UpdateUser(
    val name: String
)
