/*
 * Wraps a mutable ArrayList of Home; data-class equality compares the list contents.
 */
package com.lorravan.daikinonehome.domain.models

import java.util.ArrayList

data class HomesList(val list: ArrayList<Home>) {
}
