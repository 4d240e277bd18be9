package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data

import android.widget.TextView
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.Field
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.FieldPair

class VHomeLocationField : Field() {
    var streetTV: TextView? = null
    var cityTV: TextView? = null
    var stateTV: TextView? = null
    var zipCodeTv: TextView? = null
    var countryTv: TextView? = null
    var aptSetTv: TextView? = null

    /***
     * @return true if field has been changed,
     * otherwise false if no changes has been detected
     */
    fun check(tv: TextView?, fp: FieldPair, transform: ((String) -> CharSequence)? = null): Boolean {
        // A null TextView counts as unchanged; transform, when given, is applied to the shown text
        // before comparing.
        return !(tv?.run {
            fp.compare(transform?.run {
                this(text.toString())
            } ?: text)
        } ?: false)
    }

    /***
     * @return true if any of field has been changed,
     * otherwise false if no changes has been detected
     */
    fun checkForChanges(rm: RemoteConfigLoader): Boolean {
        // The non-short-circuit `or` runs every check, so each FieldPair's changeStatus is
        // updated; initialName is not checked.
        return check(
            streetTV,
            initialStreet
        ) or check(
            cityTV,
            initialCity
        ) or check(
            stateTV,
            initialState
        ) or check(
            zipCodeTv,
            initialZip
        ) or check(
            countryTv,
            initialCountry
        ) or check(aptSetTv, aptSet)
    }
}
