/*
 * Open, empty implementation of GoogleMap.OnMarkerDragListener, so a subclass overrides only the
 * drag callbacks it needs.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

open class SimpleOnMarkerDragListener: GoogleMap.OnMarkerDragListener{
    override fun onMarkerDrag(marker: Marker) {
    }

    override fun onMarkerDragEnd(marker: Marker) {
    }

    override fun onMarkerDragStart(marker: Marker) {
    }
}
