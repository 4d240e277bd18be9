/*
 * Input filter that lowercases typed or pasted text while keeping any spans the source carried.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.owner

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.Locale

open class AllLowerInputFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned?,
        dstart: Int, dend: Int
    ): CharSequence? {
        var alterNew = false /* whether to return a new sequence */
        // Scans only the inserted range. If no character is upper case the filter returns null,
        // which tells the view to accept the input unchanged.
        for (i in start until end) {

            if (Character.isUpperCase(source[i])) {
                alterNew = true
                break
            }
        }
        var temp: CharArray
        if (alterNew) {
            temp = CharArray(end - start)
            TextUtils.getChars(source, start, end, temp, 0)
            // Locale.ROOT keeps the mapping independent of the device language, so "ABC" becomes
            // "abc" on every device.
            var alter = String(temp).toLowerCase(Locale.ROOT)

            return if (source is Spanned) {// if the original text had spans apply them to
                // the new one
                var sp = SpannableString(alter)
                TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                sp
            } else alter
        } else return null
    }

}
