/*
 * Defines the ERROR_PASSWORD code constant, which Java sees under the class name
 * DaikinServerExceptionKt.
 */
@file:JvmName("DaikinServerExceptionKt")

package com.lorravan.daikinonehome.domain.network.clients.rf

const val ERROR_PASSWORD: Int = 4011
