/*
 * Contract for being told which BaseFragment has detached.
 */
package com.lorravan.daikinonehome.presentation.ui.base

interface FragmentDetachListener {
    fun onDetachFragment(fragment: BaseFragment<*>)
}
