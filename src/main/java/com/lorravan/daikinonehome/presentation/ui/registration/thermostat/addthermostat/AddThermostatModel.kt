/*
 * Holds the selected thermostat row index for AddThermostatFragment in a view model, so it
 * outlives the fragment's view. position starts at 0.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat

import android.app.Application
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lorravan.daikinonehome.presentation.extensions.update
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel

open class AddThermostatModel(application: Application) :
    ObservableViewModel(application) {
    var position = ObservableField<Int>(0)

    /**
     * Passes the current value to the update extension. A null value is skipped.
     */
    fun initList() {
        position.get()?.let {
            position.update(it)
        }
    }

    fun updatePos(pos: Int) {
        position.set(pos)
    }

    @get:Bindable
    var pinCode: ObservableBoolean = ObservableBoolean(false)

    val pinCodeValid: Boolean
        /**
         * Always reports true.
         */
        @Bindable get() = true
}
