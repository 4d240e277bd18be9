package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.content.Context
import android.widget.ArrayAdapter

class HintAdapter<T>(theContext: Context, theLayoutResId: Int, objects: List<T>) : ArrayAdapter<T>(theContext, theLayoutResId, objects) {

    /**
     * With 3 items this reports 2 rows; an empty list stays 0 rather than -1.
     */
    override fun getCount(): Int { val count = super.getCount()
        // The display list does not have the last item; it is the hint.
        return if (count > 0) count - 1 else count
    }

}
