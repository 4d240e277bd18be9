/*
 * Pairs a ResultCode with a Bundle of arguments returned between fragments.
 */
package com.lorravan.daikinonehome.presentation

import android.os.Bundle

data class FragmentResult(
        var resultCode: ResultCode,
        var args: Bundle
)
