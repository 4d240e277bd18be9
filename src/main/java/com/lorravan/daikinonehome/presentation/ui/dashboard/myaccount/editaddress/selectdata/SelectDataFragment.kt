/*
 * Lets the user pick either a country or an administrative area, reading and writing the shared
 * selection in DaikinApp.data. newInstance packs the title, the TypeData ordinal and a default
 * into the arguments. onViewCreated reads them back and fills the adapter from DaikinApp.data.rm
 * with either all countries or the stored country's areas. It then preselects the stored code and
 * installs a click handler that writes the chosen item back into DaikinApp.data. If the arguments
 * or the stored country are null, nothing is attached and the list stays empty.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.selectdata

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.RemoteConfig
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.AdminArea

class SelectDataFragment : BaseFragment<BaseViewModel>() {

    /**
     * Kept as a field so that the same instance receives the list, the preselection and the click
     * handler.
     */
    var countryAdapter: CountryAdapter = CountryAdapter()

    companion object {
        const val TAG = "SelectDataFragment"
        private const val ARG_DEF = "def"
        private const val ARG_TITLE = "title"
        private const val ARG_TYPE = "type"
        const val ARG_REQUESTKEY = "requestKey"

        private const val ARG_LIST = "list"

        fun newInstance(
            title: String,
            typeData: TypeData,
            def: String

        ): SelectDataFragment {
            val fragment = SelectDataFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            // The type is stored by ordinal and read back by indexing TypeData.values(), so
            // reordering the enum changes what saved arguments mean.
            bundle.putInt(ARG_TYPE, typeData.ordinal)
            bundle.putString(ARG_DEF, def)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_data
    }

    override fun getTitle(): String {
        // Falls back to "..." when no title argument was given.
        return this.arguments?.getString(ARG_TITLE) ?: "..."
    }

    enum class TypeData {
        COUNTRYCODE, STATE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bd ->
            val t = bd.getInt(ARG_TYPE, TypeData.COUNTRYCODE.ordinal)
            val typeData = TypeData.values()[t]
            val def = bd.getString(ARG_DEF)

            // oldCountry is captured here, and the area branch of the click handler later searches
            // this value.
            DaikinApp.data.country?.let { oldCountry ->

                requireView().findViewById<RecyclerView>(R.id.vRecycler).adapter = countryAdapter

                if (typeData == TypeData.COUNTRYCODE) {
                    countryAdapter.offersList =
                            DaikinApp.data.rm.getCountryList()
                    if (DaikinApp.data.country != null) {
                        countryAdapter.setSelected(oldCountry.code)
                    }
                } else {
                    DaikinApp.data.country?.let { country ->
                        countryAdapter.offersList = DaikinApp.data.rm.getAdminAreas(country)
                        // Preselects only when a stored area with a non-null code exists.
                        DaikinApp.data.adminArea?.code?.let { code ->
                            countryAdapter.setSelected(code)
                        }
                    }

                }

                // This only updates DaikinApp.data. The adapter has already moved the checkmark
                // before it calls this handler.
                countryAdapter.setOnClickListener { view, position, v ->
                    val pair = countryAdapter.offersList[position]

                    if (typeData == TypeData.COUNTRYCODE) {
                        // The tapped pair's code is used to look up the full country object.
                        DaikinApp.data.country = DaikinApp.data.rm.getCountry(pair.first)
                        // For example, picking a country with no admin_areas sets adminArea to
                        // null. Picking one that has areas sets a blank AdminArea("", ""), which
                        // replaces any area from the previous country.
                        val aa = if (DaikinApp.data.country?.admin_areas.isNullOrEmpty())
                            null
                        else
                            AdminArea("", "")

                        DaikinApp.data.adminArea = aa
                        Log.d(TAG, "aa:$aa")
                    } else {
                        // Searches the country captured when the view was created. A code with no
                        // match leaves adminArea unchanged, and with duplicate codes the last
                        // match wins.
                        oldCountry.admin_areas?.forEach {
                            if (it.code == pair.first) {
                                DaikinApp.data.adminArea = it
                            }
                        }
                    }

                }
            }
        }

    }
}
