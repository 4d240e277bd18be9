/*
 * Stores a text value and a flag that compare sets to whether new text matches it exactly.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress

class FieldPair(var txt: String = "", var changeStatus: Boolean = false) {
    fun compare(text: CharSequence?): Boolean {
        // Matching is case-sensitive, so "Ohio" against "ohio" stores false; a null text is
        // compared as the string "null".
        changeStatus = txt.equals(text.toString(), false)
        return changeStatus
    }
}
