/*
 * Holds bindable state for a code-entry screen: a confirmation code and a pin code, each with a
 * validity flag computed by isValidPinCode, plus a resend control driven by a countdown.
 * resentCode alternates between two actions. The first call starts a one-minute timer that
 * disables resend, and when the timer finishes resendCode becomes true. The next call then only
 * shows the resent text and clears the flag, and the call after that starts a new timer. The timer
 * is cancelled in onCleared.
 */
package com.lorravan.daikinonehome.presentation.ui.base

import android.app.Application
import android.os.CountDownTimer
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPinCode

open class ConfirmationViewModel(application: Application) : ObservableViewModel(application){

    var resendCode = false
    protected var timer: CountDownTimer? = null

    @get:Bindable
    var confirmationCode: String = ""
        set(code) {
            field = code
            // The validity flags have no setter, so bindings to them refresh only through these
            // notifications.
            notifyPropertyChanged(5)
            notifyPropertyChanged(6)
            notifyPropertyChanged(3)
        }

    @get:Bindable
    val confirmationCodeValid: Boolean
        get() = confirmationCode.isValidPinCode()

    @get:Bindable
    var resendCodeText: CharSequence = context.getText(R.string.label_resend_code)
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @get:Bindable
    var resendCodeEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @get:Bindable
    var pinCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
            notifyPropertyChanged(18)
            notifyPropertyChanged(3)
        }

    @get:Bindable
    val pinCodeValid: Boolean
        get() = pinCode.isValidPinCode()

    var doResend = ObservableBoolean(false)

    fun resentCode() {
        if(resendCode) {
            resendCode = false
            resendCodeText = context.getText(R.string.label_resent)
        } else {
            // Ticks about once a second with the time remaining; 42999 ms shows 42 seconds after
            // integer division.
            timer = object: CountDownTimer(ONE_MINUTE, ONE_SECOND){
                // Runs while the timer is constructed, before start, so resend is disabled at
                // once.
                init {
                    resendCodeEnabled = false
                    resendCodeText = context.getText(R.string.label_resent)
                }

                override fun onTick(millis: Long) {
                    resendCodeText = "resend code in ${millis/ONE_SECOND} seconds"
                }

                override fun onFinish() {
                    resendCodeEnabled = true
                    resendCodeText = context.getText(R.string.label_resend_code)
                    resendCode = true
                }
            }
            timer?.start()
        }
    }


    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    companion object {
        private const val ONE_MINUTE = 60000L
        private const val ONE_SECOND = 1000L
    }
}
