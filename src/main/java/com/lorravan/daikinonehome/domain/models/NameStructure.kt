/*
 * Value type with four required String fields; equality compares all four.
 */
package com.lorravan.daikinonehome.domain.models

data class NameStructure (val na: String, val ti: String, val ph: String, val s: String)
