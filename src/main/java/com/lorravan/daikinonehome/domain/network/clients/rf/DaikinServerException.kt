/*
 * Exception that carries a numeric code; by default the code is -1 and the message is Unknown.
 */
package com.lorravan.daikinonehome.domain.network.clients.rf

class DaikinServerException(val code: Int = -1, message: String = "Unknown") : Exception(message)
