/*
 * Wraps a string-to-string map, and the map itself can be swapped out because the property is a
 * var.
 */
package com.lorravan.daikinonehome.domain.models

import java.util.HashMap

data class ActiveGeofences(
    var activeGeofence: HashMap<String, String>
)
