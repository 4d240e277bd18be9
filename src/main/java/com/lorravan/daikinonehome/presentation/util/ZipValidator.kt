/*
 * Forwards ZIP code checks to isValidUsOrCanadaZipCode, the import's alias for isValidZipCode.
 */
package com.lorravan.daikinonehome.presentation.util

import com.lorravan.daikinonehome.presentation.ui.utils.isValidZipCode as isValidUsOrCanadaZipCode

object ZipValidator {

    fun isValidZipCode(zip: String): Boolean = isValidUsOrCanadaZipCode(zip)
}
