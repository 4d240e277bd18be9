/*
 * Adds nothing to BaseViewModel and serves only as the terms screen's view model type.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.terms

import android.app.Application
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class TermsModel(application: Application) : BaseViewModel(application)
