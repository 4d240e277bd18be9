package com.lorravan.daikinonehome.presentation.ui.base

/**
 * No messages will be shown for fragments that derive from this one
 */
abstract class NoMessagesFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    /**
     * Always false, since the private backing field is never assigned.
     */
    override fun getAllowMessagesIfAvailable(): Boolean {
        return allowMessagesIfAvailable
    }


    private var allowMessagesIfAvailable = false
}
