/*
 * Models a home location with a geofence radius and flag. It rebuilds Home objects from
 * HomeLocation values and keeps each home's radius and geofence flag from the stored homes
 * returned by Domain.config.getStoredHomes().
 */
package com.lorravan.daikinonehome.domain.models

import com.lorravan.daikinonehome.domain.Domain

data class Home(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    var radius: Double = 8046.72,
    var hasGeofence: Boolean = true
) {
    companion object {
        fun convertLocationToHome(homeList: ArrayList<HomeLocation>): ArrayList<Home> {
            var tmpStored = Domain.config.getStoredHomes()
            var tmpList: ArrayList<Home> = arrayListOf()
            // Empty input yields an empty list, and output keeps input order.
            if(homeList.size > 0) {
                for (home in homeList) {
                    val id = home.id
                    val name = home.name
                    val latitude = home.latitude
                    val longitude = home.longitude

                    // Reuse radius and geofence setting from the stored home with the same id
                    var storedHome: Home? = null
                    // Linear search by id: the first stored home with a matching id wins, and
                    // later duplicates are ignored.
                    if(tmpStored.size > 0) {
                        for (stored in tmpStored) {
                            if (stored.id == home.id) {
                                storedHome = stored
                                break
                            }
                        }
                    }
                    // Homes without a stored match get this radius and hasGeofence false, unlike
                    // the constructor default of true.
                    var radius: Double = 8046.72
                    var hasGeofence = false
                    if(storedHome != null) {
                        radius = storedHome.radius
                        hasGeofence = storedHome.hasGeofence
                    }
                    tmpList.add(Home(id = id, name = name, latitude = latitude.toDouble(), longitude = longitude.toDouble(), radius = radius, hasGeofence = hasGeofence))
                }
            }
            return tmpList
        }

    }

    fun buildGeofenceList(
        homesList: java.util.ArrayList<Home>
    ) {

    }
}
