/*
 * A clickable span that turns off underlining. Its onClick does nothing unless a subclass
 * overrides it.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class UnderlineClickableSpan(
    var clicked:String
) : ClickableSpan(){
    override fun onClick(tv: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
