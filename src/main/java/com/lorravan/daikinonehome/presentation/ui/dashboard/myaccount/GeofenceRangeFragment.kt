/*
 * Lets the user set the geofence radius of one home by dragging a marker on a map around that
 * home's location. The fragment passes its lifecycle callbacks on to the map view. Once the map is
 * ready, it draws a center marker, a draggable radius marker, a filled circle and a dashed line,
 * and keeps the circle, line and label in step while the marker is dragged. When the fragment
 * pauses, the circle's radius is written back to the home. If the screen was opened with the
 * enabled flag, the geofence is then added again and a notification says whether the last known
 * location is inside or outside it.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.distanceFrom
import com.lorravan.daikinonehome.presentation.extensions.toBitmap
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.Notifier
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import kotlinx.android.synthetic.main.fragment_geofence_range.*
import kotlin.math.abs

class GeofenceRangeFragment : BaseFragment<LocationSettingsViewModel>(), OnMapReadyCallback {
    private val homeId by lazy {
        arguments?.getString(
            ARG_HOME_ID
        ) ?: ""
    }
    /**
     * Looked up once, on first access, in the view model's home list by case-insensitive id. It is
     * null when the list is null or no id matches, and every later use goes through a null check,
     * so a missing home is centered at 0,0 with the default radius and is never saved.
     */
    private val home by lazy { viewModel.homes.get()?.firstOrNull { it.id.equals(homeId, ignoreCase = true)} }
    /**
     * Null only when there are no arguments; it is compared with == true, so null counts as
     * disabled.
     */
    private val enabled by lazy { arguments?.getBoolean(ARG_ENABLED) }
    private var homeGeofence: HomeGeofence? = null
    /**
     * The map objects below are first set in onMapReady and showHomeLocation, so nothing may touch
     * them before the map is ready.
     */
    private lateinit var map: GoogleMap
    private lateinit var centerMarker: Marker
    private lateinit var radiusMarker: Marker
    private lateinit var circle: Circle
    private lateinit var polyline: Polyline

    override fun onCreateViewModel(): LocationSettingsViewModel =
        ViewModelProvider(this)[LocationSettingsViewModel::class.java]

    override fun getTitle(): String = getString(R.string.title_geofence_range)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view keeps its own state in a nested bundle under a dedicated key, which is
        // handed back to it here.
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        context?.let {
            homeGeofence = HomeGeofence(it)
        }

        vMap.onCreate(mapViewBundle)
        vMap.getMapAsync(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The existing nested bundle is reused, or a new one is attached to outState before the
        // map writes into it.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }

        vMap.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        vMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        vMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pause can arrive before onMapReady has drawn the circle, so saving is skipped until the
        // circle exists.
        if (::circle.isInitialized) {
            updateGeofence()
        }
        vMap.onPause()
    }

    // Saves the radius picked on the map and re-registers the geofence when it changed
    private fun updateGeofence() {
        with(circle) {
            // Nothing is written when the user left the radius as loaded, because the circle then
            // still holds the home's own radius.
            if (radius != home?.radius) {
                home?.radius = radius
                home?.let { Domain.config.insertHomeUpdate(it) }

                if (enabled == true) {
                    home?.let { home ->
                        home.hasGeofence = true
                        Domain.config.insertHomeUpdate(home)
                        homeGeofence?.add(HomeGeofence.populateGeofence(home))
                        showNotification()
                        Log.d("geofencing", "add $home")
                    }
                }
            }
        }
    }

    private fun showNotification() {
        // The home is read again from Domain.config, so the notification uses the stored values
        // instead of the lazily cached home.
        val selectedHome = Domain.config.getHome(homeId)
        context?.let { ctx ->
            val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ctx)

            fusedLocationClient.lastLocation
                .addOnSuccessListener { location : Location? ->
                    location?.let {
                        val distance = FloatArray(1)
                        Location.distanceBetween(
                            location.latitude, location.longitude,
                            selectedHome.latitude, selectedHome.longitude, distance
                        )
                        // With the default 8046.72 m radius, a device 9000 m away yields "Exiting
                        // <name> geofence", while one 5000 m away yields "Entering".
                        val message = (if (
                            abs(distance[0]) >= selectedHome.radius) {
                            "Exiting"
                        } else {
                            "Entering"
                        }) + " " + selectedHome.name + " geofence"
                        Notifier.sendNotification(ctx, message, 0)
                    }
                }
        }
    }

    override fun onStop() {
        super.onStop()
        vMap.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vMap.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        vMap.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map leaves every lateinit map object unset, so drag handling and saving never
        // run.
        if (googleMap == null) {
            return
        }
        map = googleMap
        setupGoogleMaps()
        showHomeLocation()
    }

    private fun setupGoogleMaps() {
        // getInfoWindow returns null, so the map draws its default frame around getInfoContents.
        // The single TextView is reused for every marker and shows whichever marker's title was
        // asked for.
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

            val title: TextView = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(MAIN_COLOR)
                setTypeface(null, Typeface.BOLD)
            }
            val window: LinearLayout =
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    // A zero color is fully transparent, so only the default frame shows around
                    // the text.
                    background = ColorDrawable(0)
                    addView(title)
                }

            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                title.text = marker.title
                return window
            }
        })

        // Returning true consumes the click, so the map's default marker behavior is skipped and
        // only the radius label is shown.
        map.setOnMarkerClickListener {
            radiusMarker.showInfoWindow()
            true
        }
        map.setOnMapClickListener {
            radiusMarker.showInfoWindow()
        }

        // Both the live drag and the drop update the circle, so the circle follows the finger and
        // ends where the marker lands.
        map.setOnMarkerDragListener(object : SimpleOnMarkerDragListener() {
            override fun onMarkerDrag(marker: Marker) {
                onMarkerMoved(marker)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                onMarkerMoved(marker)
            }
        })

        map.setOnMapLoadedCallback {
            // The loading overlay stays visible until the map has finished rendering.
            vProgressBarFrame.visibility = View.GONE
        }
    }

    private fun onMarkerMoved(marker: Marker) {
        // Only the radius marker is draggable, but the check keeps any other marker from resizing
        // the circle.
        if (marker == radiusMarker) {
            val centerPosition = centerMarker.position
            val radiusPosition = radiusMarker.position
            // The result becomes circle.radius, which the Maps API reads as meters.
            val radius = centerPosition.distanceFrom(radiusPosition)
            circle.radius = radius
            polyline.points = listOf(centerMarker.position, radiusMarker.position)
            marker.title = metersToMiles(radius)
            marker.showInfoWindow()
        }
    }

    private fun showHomeLocation() {
        // With no home, the radius is 8046.72 m, which is exactly 5 miles at 1609.344 m per mile.
        val radius = home?.radius ?: DEFAULT_RADIUS_METERS
        val centerPosition = home?.let { LatLng(it.latitude, it.longitude) } ?: LatLng(0.0, 0.0)
        // The radius marker starts due east (heading 90) of the center, one radius away, so the
        // dashed line starts out horizontal.
        val radiusPosition = SphericalUtil.computeOffset(centerPosition, radius, 90.0)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPosition, DEFAULT_ZOOM))
        centerMarker = map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .position(centerPosition))

        val text: String
        // The hint is shown only once, because the stored flag is set right away; later visits
        // show the distance in miles.
        if (!config.geofenceHintShown) {
            text = getString(R.string.hint_touch_and_hold_to_move)
            config.geofenceHintShown = true
        } else {
            text = metersToMiles(radius)
        }
        // The centered anchor puts the middle of the oval icon on the circle's edge.
        radiusMarker = map.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        context?.getDrawable(
                            R.drawable.shape_oval_blue
                        )?.toBitmap()
                    )
                )
                .position(radiusPosition)
                .anchor(0.5f, 0.5f)
                .title(text)
                .draggable(true))
        radiusMarker.showInfoWindow()

        // The circle has no outline, and a white fill at alpha 170 keeps the map visible beneath
        // it.
        circle = map.addCircle(
            CircleOptions()
                .center(centerPosition)
                .radius(radius)
                .strokeColor(Color.TRANSPARENT)
                .fillColor(CIRCLE_COLOR)
        )

        polyline = map.addPolyline(
            PolylineOptions()
                .addAll(listOf(centerPosition, radiusPosition))
                .color(MAIN_COLOR)
                .pattern(LINE_PATTERN)
        )
    }

    /**
     * Formats meters as miles through a string resource, so 16093.44 m is passed as 10.0.
     */
    private fun metersToMiles(meters: Double): String {
        return getString(
            R.string.label_mile_distance,
            meters / METERS_PER_MILE
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_geofence_range

    companion object {
        private const val ARG_HOME_ID = "homeId"
        private const val ARG_ENABLED = "endabled"
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
        private const val DEFAULT_ZOOM = 11f
        private const val DEFAULT_RADIUS_METERS = 8046.72
        private const val METERS_PER_MILE = 1609.344
        private val LINE_PATTERN: List<PatternItem> = listOf(
            Dash(20f), Gap(20f)
        )
        private val MAIN_COLOR = Color.rgb(0, 113, 188)
        private val CIRCLE_COLOR = Color.argb(170, 255, 255, 255)


        /**
         * Stores the home id and enabled flag as arguments, which the lazy properties read later.
         */
        fun newInstance(homeId: String, enabled: Boolean) =
            GeofenceRangeFragment().apply {
                arguments = bundleOf(
                    ARG_HOME_ID to homeId,
                    ARG_ENABLED to enabled
                )
            }
    }
}
