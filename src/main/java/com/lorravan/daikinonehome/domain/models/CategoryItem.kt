/*
 * Lists three day groupings for schedule templates, and each one holds the string resource id of
 * its name.
 */
package com.lorravan.daikinonehome.domain.models

import androidx.annotation.StringRes
import com.lorravan.daikinonehome.domain.R

enum class CategoryItem(@StringRes val nameResId: Int) : ITemplateItem {
    MON_FRI(R.string.category_mon_fri),
    SAT_SUN(R.string.category_sat_sun),
    EVERY_DAY(R.string.category_every_day)
}
