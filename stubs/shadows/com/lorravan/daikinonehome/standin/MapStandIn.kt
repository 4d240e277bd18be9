// Stand-in (a Robolectric shadow) for the map that Google Play services draws in a MapView.
package com.lorravan.daikinonehome.standin

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewGroup

/**
 * The map that Google Play services would draw in a MapView. With no Play services here the real
 * getMapAsync never calls back; this one calls back on the main thread, as the real one does, with
 * a GoogleMap over an in-memory IGoogleMapDelegate ([InMemoryMap]). Nothing is drawn: the map
 * keeps what the app puts on it (markers with their position, title and draggability, circles
 * with their center and radius, lines with their points), the camera and the listeners, and tells
 * the app it has loaded as soon as the app asks. Only the calls the app makes are answered; every
 * other one returns nothing. [InMemoryMap.drag] moves the draggable marker as a finger would.
 */
@Implements(MapView::class)
class MapStandIn : ShadowViewGroup() {
    /** The map this view shows, once the app has asked for it. */
    var map: InMemoryMap? = null

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        // What MapsInitializer gives the static factories once Play services has loaded the map.
        install(CameraUpdateFactory::class.java)
        install(BitmapDescriptorFactory::class.java)
        val shown = InMemoryMap().also { map = it }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(shown.delegate)) }
    }

    companion object {
        /** The map in [mapView] (the app's MapView), or null before the app asked for one. */
        fun of(mapView: View): InMemoryMap? = Shadow.extract<MapStandIn>(mapView).map

        /**
         * Gives a static factory its delegate through the factory's one static setter (named by the
         * obfuscator, so found by its shape): every update or icon it makes wraps the call's name and
         * arguments.
         */
        private fun install(factory: Class<*>) {
            val setter = factory.methods.single {
                Modifier.isStatic(it.modifiers) && it.returnType == Void.TYPE &&
                    it.parameterTypes.size == 1 && it.parameterTypes[0].isInterface
            }
            val type = setter.parameterTypes[0]
            setter.invoke(null, Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
                if (m.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(listOf<Any?>(m.name) + args.orEmpty())
                else objectMethod(proxy, m, args) ?: none(m.returnType)
            })
        }

        /** What a call answers when nothing is kept for it: zero, false or null. */
        internal fun none(type: Class<*>): Any? =
            if (type.isPrimitive && type != Void.TYPE) java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
            else null

        /** equals, hashCode and toString asked of a proxy itself. */
        internal fun objectMethod(proxy: Any, m: Method, args: Array<out Any?>?): Any? = when (m.name) {
            "equals" -> if (args?.size == 1) proxy === args[0] else null
            "hashCode" -> if (args.isNullOrEmpty()) System.identityHashCode(proxy) else null
            "toString" -> if (args.isNullOrEmpty()) proxy.javaClass.interfaces.joinToString() + "@" + System.identityHashCode(proxy) else null
            else -> null
        }
    }

    /** A marker, circle or line on the map: its properties by name as the app set them ("Position", "Radius", "Points"…). */
    class Shape(val kind: String, private val properties: MutableMap<String, Any?>, private val map: InMemoryMap) : InvocationHandler {
        /** The delegate that the app's Marker, Circle or Polyline wraps. */
        lateinit var proxy: Any

        operator fun get(name: String): Any? = properties[name]
        operator fun set(name: String, value: Any?) { properties[name] = value }

        val position get() = properties["Position"] as LatLng
        val title get() = properties["Title"] as String?
        val radius get() = properties["Radius"] as Double
        @Suppress("UNCHECKED_CAST")
        val points get() = properties["Points"] as List<LatLng>

        override fun invoke(proxy: Any, m: Method, args: Array<out Any?>?): Any? {
            val a = args.orEmpty()
            val name = m.name
            return when {
                name == "showInfoWindow" -> { properties["InfoWindowShown"] = true; null }
                name == "hideInfoWindow" -> { properties["InfoWindowShown"] = false; null }
                name == "remove" -> { map.shapes.remove(this); null }
                name.startsWith("set") && a.size == 1 -> { properties[name.removePrefix("set")] = a[0]; null }
                name.startsWith("get") && a.isEmpty() -> properties[name.removePrefix("get")] ?: none(m.returnType)
                name.startsWith("is") && a.isEmpty() -> properties[name.removePrefix("is")] ?: none(m.returnType)
                else -> objectMethod(proxy, m, args) ?: when {
                    // The delegate's own equality and hash (obfuscated names): the same shape or not.
                    a.size == 1 && m.returnType == java.lang.Boolean.TYPE -> a[0] === proxy
                    a.isEmpty() && m.returnType == Integer.TYPE -> System.identityHashCode(proxy)
                    else -> none(m.returnType)
                }
            }
        }

        override fun toString() = "$kind $properties"
    }

    class InMemoryMap {
        val shapes = mutableListOf<Shape>()
        val markers get() = shapes.filter { it.kind == "marker" }
        val circles get() = shapes.filter { it.kind == "circle" }
        val lines get() = shapes.filter { it.kind == "line" }
        /** The last camera update: the factory call's name and arguments, e.g. [newLatLngZoom, LatLng, 11.0]. */
        var camera: Any? = null
        /** What the app set through each set…Listener / set…Callback / set…Adapter, by that call's name. */
        val listeners = mutableMapOf<String, Any?>()

        val delegate: IGoogleMapDelegate = Proxy.newProxyInstance(
            IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)
        ) { proxy, m, args ->
            val a = args.orEmpty()
            when (m.name) {
                "addMarker" -> (a[0] as MarkerOptions).let {
                    add(m, "marker", "Position" to it.position, "Title" to it.title, "Draggable" to it.isDraggable, "Visible" to it.isVisible)
                }
                "addCircle" -> (a[0] as CircleOptions).let {
                    add(m, "circle", "Center" to it.center, "Radius" to it.radius, "FillColor" to it.fillColor, "StrokeColor" to it.strokeColor)
                }
                "addPolyline" -> (a[0] as PolylineOptions).let {
                    add(m, "line", "Points" to it.points.toList(), "Color" to it.color, "Pattern" to it.pattern)
                }
                "moveCamera", "animateCamera" -> { camera = ObjectWrapper.unwrap(a[0] as IObjectWrapper); null }
                "setOnMapLoadedCallback" -> {
                    listeners[m.name] = a[0]
                    // Nothing to load here: the map has loaded as soon as the app waits for it.
                    a[0]?.let { Handler(Looper.getMainLooper()).post { listener(GoogleMap.OnMapLoadedCallback::class.java)?.onMapLoaded() } }
                    null
                }
                else -> if (m.name.startsWith("set") && a.size == 1 && (a[0] == null || a[0] is android.os.IInterface)) {
                    listeners[m.name] = a[0]; null
                } else objectMethod(proxy, m, args) ?: none(m.returnType)
            }
        } as IGoogleMapDelegate

        private fun add(m: Method, kind: String, vararg properties: Pair<String, Any?>): Any {
            val shape = Shape(kind, mutableMapOf(*properties), this)
            // The delegate's type is what the map's add… call returns.
            shape.proxy = Proxy.newProxyInstance(m.returnType.classLoader, arrayOf(m.returnType), shape)
            shapes += shape
            return shape.proxy
        }

        /**
         * The app's listener of [type] behind the wrapper that GoogleMap handed the delegate: that
         * wrapper keeps it in a field of its own (the wrapper's class and methods are obfuscated).
         */
        fun <T> listener(type: Class<T>): T? = listeners.values.filterNotNull().firstNotNullOfOrNull { wrapper ->
            wrapper.javaClass.declaredFields.firstOrNull { type.isAssignableFrom(it.type) }
                ?.apply { isAccessible = true }?.get(wrapper)?.let(type::cast)
        }

        /**
         * Touches and holds the draggable marker, moves it to [to] in [steps] and lets go, as a finger
         * would: the marker's position follows, and the app's OnMarkerDragListener hears the start,
         * each move and the end with the marker where it then is.
         */
        fun drag(to: LatLng, steps: Int = 5) {
            val handle = markers.single { it["Draggable"] == true }
            val drag = listener(GoogleMap.OnMarkerDragListener::class.java)
            // As GoogleMap's own wrapper does, each call gets a new Marker over the same delegate.
            fun marker() = Marker::class.java.constructors.single().newInstance(handle.proxy) as Marker
            val from = handle.position
            drag?.onMarkerDragStart(marker())
            for (i in 1..steps) {
                val f = i.toDouble() / steps
                handle["Position"] = LatLng(from.latitude + (to.latitude - from.latitude) * f,
                    from.longitude + (to.longitude - from.longitude) * f)
                drag?.onMarkerDrag(marker())
            }
            drag?.onMarkerDragEnd(marker())
        }
    }
}
