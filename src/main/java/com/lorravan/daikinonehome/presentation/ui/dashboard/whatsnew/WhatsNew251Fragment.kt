/*
 * Shows the fragment_whatsnew_2_5_1 layout with a WhatsNewModel scoped to this fragment. Its
 * button leaves the screen through backPressed.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.whatsnew

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment

class WhatsNew251Fragment : BaseFragment<WhatsNewModel>() {


    companion object {

        fun newInstance(): WhatsNew251Fragment {
            return WhatsNew251Fragment()
        }
    }

    /**
     * The title comes from the title_locations string resource.
     */
    override fun getTitle(): String {
        return getString(R.string.title_locations)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_whatsnew_2_5_1
    }

    override fun onCreateViewModel(): WhatsNewModel {
        return ViewModelProvider(this).get(WhatsNewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no view with the id button.
        view.findViewById<Button>(R.id.button)!!.setOnClickListener { backPressed() }

    }

    private fun hideSk() {
        hideSoftKeyboard()
    }

}
