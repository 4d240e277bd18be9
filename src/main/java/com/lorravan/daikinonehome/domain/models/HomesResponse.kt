/*
 * Pairs a status code and message with a list of HomeLocation values.
 */
package com.lorravan.daikinonehome.domain.models

import java.util.ArrayList

data class HomesResponse(
    val statusCode: Int,
    val message: String,
    val homesList: ArrayList<HomeLocation>
)
