/*
 * Adapts TextWatcher to a lambda: onTextChanged forwards to whichever callback the chosen
 * constructor set, while the before and after hooks do nothing.
 */
package com.lorravan.daikinonehome.presentation.ui.startup

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher implementation with lambda for onTextChange callback
 */
class InTextWatcher : TextWatcher {

    var body: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    constructor(body: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        this.body = body
    }

    var body0: ((CharSequence?) -> Unit)? = null

    constructor(body: (s: CharSequence?) -> Unit) {
        this.body0 = body
    }

    override fun afterTextChanged(p0: Editable?) {
        // do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    /**
     * Each constructor sets only one of body and body0, so one callback runs unless both are
     * assigned later.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        body?.invoke(s, start, before, count)
        body0?.invoke(s)
    }
}
