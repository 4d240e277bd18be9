package com.lorravan.daikinonehome.presentation.ui.base

/**
 * No messages will be shown for fragments that derive from this one
 */
abstract class NoMessagesFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    override val allowMessagesIfAvailable = false
}
