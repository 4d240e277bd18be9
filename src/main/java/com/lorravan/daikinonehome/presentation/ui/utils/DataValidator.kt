/*
 * Validation rules for user input: e-mail, password, PIN, US or Canadian postal code and an
 * application name. Each rule is a top-level function on the raw string, and three of them also
 * have String? extension forms that delegate to it. Null is rejected by the e-mail, password and
 * PIN checks but accepted by isValidZipCode.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

import java.util.regex.Pattern

private const val PASSWORD_LENGTH = 10
private const val PIN_CODE_LENGTH = 6

/**
 * The whole string must match: 1 to 256 allowed characters, then @, then a domain label of up to
 * 65 characters starting with a letter or digit, then at least one dot-separated label.
 */
private val EMAIL_ADDRESS = Pattern.compile(
    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
)

fun isValidEmail(email: String?): Boolean =
    !email.isNullOrBlank() && EMAIL_ADDRESS.matcher(email).matches()

fun isValidPassword(password: String?): Boolean {
    // Requires at least 10 characters, including an upper-case letter, a lower-case letter, a
    // digit and one of ^ $ { } [ ] ( ) ? ! @ #. For example, Abcdefgh1! passes, while Abcdefghi1
    // fails on the symbol check.
    return when {
        password == null -> false
        password.isBlank() -> false
        password.length < PASSWORD_LENGTH -> false
        !password.matches(Regex(".*[A-Z].*")) -> false
        !password.matches(Regex(".*[a-z].*")) -> false
        !password.matches(Regex(".*\\d.*")) -> false
        !password.matches(Regex(".*[\\^\$\\{\\}\\[\\]()?!@#].*")) -> false
        else -> true
    }
}

fun isValidPinCode(pinCode: String?): Boolean {
    // Passes only for exactly six characters that are all digits.
    return !(pinCode == null || pinCode.isBlank() || pinCode.length != PIN_CODE_LENGTH || !isDigitsOnly(pinCode))
}

@JvmName("isValidEmailExt")
fun String?.isValidEmail(): Boolean = isValidEmail(this)

@JvmName("isValidPasswordExt")
fun String?.isValidPassword(): Boolean = isValidPassword(this)

@JvmName("isValidPinCodeExt")
fun String?.isValidPinCode(): Boolean = isValidPinCode(this)

/**
 * Checks every code point of [str] for being a digit.
 */
private fun isDigitsOnly(str: CharSequence): Boolean {
    val length = str.length
    var i = 0
    while (i < length) {
        // Stepping by charCount keeps surrogate pairs together. Character.isDigit also accepts
        // non-ASCII decimal digits, not just 0-9.
        val codePoint = Character.codePointAt(str, i)
        if (!Character.isDigit(codePoint)) {
            return false
        }
        i += Character.charCount(codePoint)
    }
    return true
}

fun isValidZipCode(zip: String?): Boolean {
    // Null passes and blank fails. Otherwise the check accepts a US ZIP such as 12345 or
    // 12345-6789, or an upper-case Canadian code such as A1B 2C3 with any number of spaces in the
    // middle.
    if (zip == null) {
        return true
    }
    if (zip.isBlank()) {
        return false
    }
    val canadaPostal = Pattern.compile(
        "^[ABCEGHJKLMNPRSTVXY]{1}\\" + "d{1}[A-Z]{1} *\\" +
                "d{1}[A-Z]{1}\\" + "d{1}\$"
    ).matcher(zip).matches()

    val usaPostal = Pattern.compile(
        "^[0-9]{5}(?:-[0-9]{4})?$"
    ).matcher(zip).matches()

    return canadaPostal || usaPostal
}

fun isValidAppNameText(txt: String): Boolean {
    // Length must be 4 to 127, and only ASCII letters, digits and spaces are allowed.
    val lengthCheck = txt.length > 3 && txt.length < 128
    return isValidAppName(txt) && lengthCheck
}

fun isValidAppName(source: String): Boolean {
    return Regex("[a-zA-Z0-9 ]+").matches(source)
}
