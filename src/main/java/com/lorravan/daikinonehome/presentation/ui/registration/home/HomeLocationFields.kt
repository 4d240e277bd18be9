/*
 * Holds the editable fields of a home address for data binding, each paired with an error that
 * holds a string resource id. Each isXValid check returns whether its field is non-null and
 * non-blank, and also writes either 0 or the matching error id into its error. Calling a check is
 * therefore what updates the error shown.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.home

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorravan.daikinonehome.R

class HomeLocationFields : BaseObservable() {

    var name: ObservableField<String> = ObservableField("")
    var street: ObservableField<String> = ObservableField("")
    var city: ObservableField<String> = ObservableField("")
    var state: ObservableField<String> = ObservableField("")
    var zip: ObservableField<String> = ObservableField("")
    var country: ObservableField<String> = ObservableField("")

    val nameError = ObservableInt()
    val streetError = ObservableInt()
    val cityError = ObservableInt()
    val stateError = ObservableInt()
    val zipError = ObservableInt()
    val countryError = ObservableInt()

    @Bindable
    fun isValid(): Boolean {
        // Uses the non-short-circuit and, so all three checks run and set their errors even after
        // one fails; city, state and country are not checked here. For example, name " ", street
        // "Main" and zip "" set the name and zip errors, clear the street error and return false.
        return isNameValid() and isStreetValid() and isZipValid()
    }

    fun isNameValid(): Boolean {
        return name.get().isNullOrBlank().not()
            .also { nameError.set(if (it) 0 else R.string.error_empty_name) }
    }

    fun isStreetValid(): Boolean {
        return street.get().isNullOrBlank().not()
            .also { streetError.set(if (it) 0 else R.string.error_empty_street) }
    }

    fun isCityValid(): Boolean {
        return city.get().isNullOrBlank().not()
            .also { cityError.set(if (it) 0 else R.string.error_empty_city) }
    }

    fun isStateValid(): Boolean {
        return state.get().isNullOrBlank().not()
            .also { stateError.set(if (it) 0 else R.string.error_empty_state) }
    }

    fun isZipValid(): Boolean {
        return zip.get().isNullOrBlank().not()
            .also { zipError.set(if (it) 0 else R.string.error_empty_zip) }
    }

    fun isCountryValid(): Boolean {
        return country.get().isNullOrBlank().not()
            .also { countryError.set(if (it) 0 else R.string.error_empty_country) }
    }

}
