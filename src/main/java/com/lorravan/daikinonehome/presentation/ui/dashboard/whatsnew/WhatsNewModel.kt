/*
 * Declares a view model that adds nothing to ObservableViewModel.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.whatsnew

import android.app.Application
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel

class WhatsNewModel(application: Application) : ObservableViewModel(application)
