/*
 * Four outcome values; OTHER covers any result that the other three don't.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

enum class Status {
    OK,
    IP_ERROR,
    PASSWORD_INCORRECT,
    OTHER,
}
