/*
 * Contract for a list adapter whose contents are replaced wholesale through setData.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

interface BindableAdapter<T> {
    fun setData(data: List<T>)
}
