/*
 * Hosts the schedule editor: a caller fragment launches it through start with a day index, the
 * indoor temperature and the schedule bars, and onCreate copies these extras into the
 * activity-scoped ScheduleViewModel before showing EditScheduleFragment. The edited bars come back
 * to the caller as the activity result for RC_EDIT_SCHEDULE.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.widgets.RangeChart
import java.util.ArrayList

class EditScheduleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)

        val viewModel = ViewModelProvider(this).get(ScheduleViewModel::class.java)
        // Missing extras fall back to day 0 and temperature 0.
        viewModel.dayOfWeek = intent.getIntExtra(EXTRA_DAY_OF_WEEK, 0)
        viewModel.indoorTemp = intent.getFloatExtra(EXTRA_INDOOR_TEMP, 0f)
        // Events and the fragment are added only on first creation, because after recreation the
        // retained ViewModel already holds the events and they would be appended a second time.
        if (savedInstanceState == null) {
            intent.getParcelableArrayListExtra<RangeChart.Bar>(EXTRA_EVENTS)?.let {
                viewModel.events.addAll(it)
            }
            openFragment(EditScheduleFragment.newInstance())
        }
    }

    companion object {

        /**
         * Request code the caller should match when it reads the returned EXTRA_EVENTS list.
         */
        const val RC_EDIT_SCHEDULE = 100
        const val EXTRA_DAY_OF_WEEK = "com.lorravan.daikinonehome.extra.DAY_OF_WEEK"
        const val EXTRA_INDOOR_TEMP = "com.lorravan.daikinonehome.extra.INDOOR_TEMP"
        const val EXTRA_EVENTS = "com.lorravan.daikinonehome.extra.EVENTS"

        fun start(
            fragment: Fragment,
            dayOfWeek: Int,
            indoorTemp: Float,
            events: ArrayList<RangeChart.Bar>
        ) {
            fragment.startActivityForResult(
                Intent(fragment.context, EditScheduleActivity::class.java).apply {
                    putExtra(EXTRA_DAY_OF_WEEK, dayOfWeek)
                    putExtra(EXTRA_EVENTS, events)
                    putExtra(EXTRA_INDOOR_TEMP, indoorTemp)
                }, RC_EDIT_SCHEDULE
            )
        }
    }
}
