/*
 * Builds an entry with the fixed R.id.item_empty id, empty text and no tag.
 */
package com.lorravan.daikinonehome.presentation.widgets.dropdown.models

import com.lorravan.daikinonehome.R

class EmptyItem : BaseItem(R.id.item_empty, "")
