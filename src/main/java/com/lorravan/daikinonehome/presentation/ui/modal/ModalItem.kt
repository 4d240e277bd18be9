/*
 * Lists the modals ModalActivity can be asked to show, each paired with the request code it is
 * started for a result with.
 */
package com.lorravan.daikinonehome.presentation.ui.modal

const val RQ_ADD_HOME = 7501
const val RQ_ADD_THERMOSTAT = 7505
const val RQ_TERMS = 7510
const val RQ_PRIVACY = 7515
const val RQ_EULA = 7530
const val RQ_FORGOT_PASSWORD = 7525

enum class ModalItem(val requestCode: Int) {
    ADD_HOME(RQ_ADD_HOME),
    ADD_THERMOSTAT(RQ_ADD_THERMOSTAT),
    TERMS(RQ_TERMS),
    PRIVACY(RQ_PRIVACY),
    EULA(RQ_EULA),
    FORGOT_PASSWORD(RQ_FORGOT_PASSWORD)
}
