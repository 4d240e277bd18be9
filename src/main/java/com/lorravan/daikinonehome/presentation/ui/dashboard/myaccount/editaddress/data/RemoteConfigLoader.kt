/*
 * Fetches a JSON country list from Firebase Remote Config, parses it with Gson and answers lookups
 * on country codes, names and administrative areas. Lookups read remoteConfigData and the
 * countryCode map, which only a successful loadRemoteConfig fills; before that they return empty
 * lists, null or the US fallback, and getDefaultCountry throws.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data

import android.app.Activity
import android.util.Log
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.RemoteConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RemoteConfigLoader {
    /**
     * Stays null until a fetch parses; once set, loadRemoteConfig returns it without fetching.
     */
    var remoteConfigData: List<RemoteConfig>? = null
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Keyed by country code; with duplicate codes the later list entry wins.
     */
    var countryCode: HashMap<String, RemoteConfig> = HashMap()

    fun loadRemoteConfig(
        act: Activity,
        startLoad: () -> Unit,
        load: (Boolean, List<RemoteConfig>) -> Unit
    ) {
        Log.d("EditAddressViewModel", "loadRemoteConfig")
        // Cached path: load gets updated=false and startLoad is never called.
        remoteConfigData?.let {
            Log.d(TAG, "loadRemoteConfig*")
            load(false, it)
            return
        } ?: run {
            startLoad()
            Log.d("EditAddressViewModel", "loadRemoteConfig->loading")

            // The listener is bound to the activity and dropped once it stops; after a failed
            // fetch or parse no callback follows startLoad.
            remoteConfig.fetchAndActivate().addOnCompleteListener(act) { task ->
                if (task.isSuccessful) {
                    // True only if newly fetched values were activated.
                    val updated = task.result
                    Log.d("EditAddressViewModel", "Config params updated: $updated")

                    try {
                        val data: String? = remoteConfig[REMOTE_CONF_LOCATIONS_EN].asString()
                        Log.d("EditAddressViewModel", "data: $data")
                        // The TypeToken keeps the List<RemoteConfig> element type that Gson needs
                        // at runtime.
                        val listType = object : TypeToken<List<RemoteConfig>>() {}.type
                        remoteConfigData = Gson().fromJson(data, listType)
                        remoteConfigData?.let {
                            it.forEach {
                                countryCode[it.code] = it
                            }
                            load(updated, it)
                        }
                    } catch (t: Throwable) {
                        Log.e("EditAddressViewModel", "GSON is wrong:", t)
                    }
                } else {
                    Log.w("EditAddressViewModel", "Fetch failed")
                }
            }
        }
    }

    fun getAdminAreaLabel(countrySelected: RemoteConfig): String? {
        return countrySelected.admin_area_label
    }

    /**
     * Example: areas [(CA, California), (null, Guam)] give [(CA, California)]; an unknown code
     * gives an empty list.
     */
    fun getAdminAreas(countrySelected: String): List<Pair<String, String>> {
        return buildList {
            countryCode[countrySelected]?.admin_areas?.mapNotNull {
                Pair(it.code ?: return@mapNotNull null, it.name ?: return@mapNotNull null)
            }?.let {
                addAll(it)
            }
        }
    }

    /**
     * Same filtering, but reads the passed object rather than countryCode.
     */
    fun getAdminAreas(countrySelected: RemoteConfig): List<Pair<String, String>> {
        return buildList {
            countrySelected.admin_areas?.mapNotNull {
                Pair(it.code ?: return@mapNotNull null, it.name ?: return@mapNotNull null)
            }?.let {
                addAll(it)
            }
        }
    }

    fun getCountryList(): List<Pair<String, String>> {
        return buildList {
            remoteConfigData?.mapNotNull {
                return@mapNotNull Pair(it.code, it.name)
            }?.let {
                addAll(it)
            }
        }
    }

    /**
     * two letters code to country obj
     */
    fun getCountry(country: String): RemoteConfig? {
        return countryCode[country]
    }

    fun getDefaultCountry(): RemoteConfig {
        // Throws NullPointerException when no "US" entry is loaded.
        return countryCode[DEF_COUNTRY.first]!!
    }

    /**
     * two letters code to full country name
     */
    fun getCountryName(countryCode: String): String {
        return getCountry(countryCode)?.name ?: DEF_COUNTRY.second
    }

    /**
     * full country name to two letters code
     */
    fun getCountryCode(countryName: String): String {
        // Case-sensitive name search; first match wins, a miss yields "US".
        return remoteConfigData?.firstOrNull { it.name == countryName }?.code ?: DEF_COUNTRY.first
    }

    /**
     * Get admin area name by two letter country code and admin area code
     */
    fun getAdminAreaName(cc: String, aa: String): String? {
        // Null if the country, its area list, the matching code or that area's name is missing.
        return countryCode[cc]?.let { country ->
            country.admin_areas?.let { admin_areas ->
                admin_areas.firstOrNull {
                    it.code == aa
                }?.name
            }
        }
    }

    /**
     * Get admin area name and code (pair) by two letter country code and admin area
     */
    fun getAdminAreaPair(cc: String, aa: String): Pair<String, String>? {
        return countryCode[cc]?.let { country ->
            country.admin_areas?.let { admin_areas ->
                admin_areas.firstOrNull {
                    // Requiring a name allows the !! below; the code equals aa, which is non-null.
                    it.code == aa && it.name != null
                }?.let {
                    Pair(it.code!!, it.name!!)
                }
            }
        }
    }

    /**
     * A null adminArea gives false, but a null code in it matches an area whose code is also null.
     */
    fun checkAdminArea(it: RemoteConfig, adminArea: AdminArea?): Boolean {
        adminArea?.run {
            it.admin_areas?.firstOrNull { it.code == adminArea.code }?.let {
                return true
            }
        }
        return false
    }

    /**
     * Compares province with area codes, not names.
     */
    fun findAdminArea(country: RemoteConfig?, province: String): AdminArea? {
        return country?.run {
            admin_areas?.firstOrNull { it.code == province }
        }
    }

    companion object {
        const val REMOTE_CONF_LOCATIONS_EN = "locations_en"
        const val TAG = "RemoteConfigLoader"
        /**
         * Used by getDefaultCountry as its key and by getCountryName and getCountryCode as the
         * result on a miss.
         */
        val DEF_COUNTRY = Pair("US", "United States")
    }
}
