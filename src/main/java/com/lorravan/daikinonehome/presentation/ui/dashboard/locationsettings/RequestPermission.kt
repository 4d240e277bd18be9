/*
 * Checks and requests location permissions for a fragment in two phases.
 * isLocationPermissionGranted sorts each missing permission into needAccess (no rationale) or
 * permissionRationale. requestPermissions launches one batch request for needAccess, and that
 * result handler drops granted entries before calling doNextStep. doNextStep reports false if
 * anything is left in needAccess; otherwise it asks for each rationale permission one at a time
 * through callResult. resultCall holds the pending callback between launcher results. Both
 * launchers are registered in the constructor, so the object must be built before the fragment is
 * started.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class RequestPermission(
    val fragment: Fragment,
    val permissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
) {

    companion object {
        const val TAG = "RequestPermission"
    }

    /**
     * Set only when a single rationale request is granted, and never reset here; requestPermission
     * reports it once the rationale queue runs empty.
     */
    var isPermissionRationaleOk: Boolean = false
    /**
     * Both lists are cleared and refilled by isLocationPermissionGranted; if requestPermissions
     * runs without that check first, empty lists lead straight to a true result.
     */
    val needAccess: ArrayList<String> = ArrayList()
    val permissionRationale: ArrayList<String> = ArrayList()
    var resultCall: ((Boolean) -> Unit)? = null
    var singlePermissions: String? = null

    // first: already granted, second: rationale should be shown
    private fun checkPermission(context: Context, permission: String): Pair<Boolean, Boolean> {
        return if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, "checkSelfPermission permission:$permission OK")
            Pair(true, false)
        } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
            Log.d(TAG, "shouldShowRequestPermissionRationale permission:$permission")
            Pair(false, true)
        } else {
            Log.d(TAG, "need permission:$permission ")
            Pair(false, false)
        }
    }

    /**
     * Reports true at once when nothing is missing; otherwise the lists just filled by the check
     * drive the request.
     */
    fun checkPermissions(result: ((Boolean) -> Unit)?) {
        if (isLocationPermissionGranted()) {
            result?.invoke(true)
        } else {
            requestPermissions(result)
        }
    }

    fun requestPermissions(result: ((Boolean) -> Unit)?) {
        // If anything throws, the error is only logged and result is never called.
        try {
            if (needAccess.isNotEmpty()) {
                resultCall = result
                resultLauncherMultiplePermissions.launch(needAccess.toTypedArray())
            } else {
                doNextStep(result)
            }
        } catch (e: Throwable) {
            Log.e(TAG, "requestPermissions", e)
        }
    }

    /**
     * Example: needAccess empty and permissionRationale holding background location leads to a
     * single request; FINE still in needAccess gives false.
     */
    fun doNextStep(r: ((Boolean) -> Unit)?) {
        if (needAccess.isEmpty()) {
            if (permissionRationale.isEmpty()) {
                r?.invoke(true)
            } else {
                requestPermission(r)
            }
        } else {
            r?.invoke(false)
        }
    }

    /**
     * A grant moves on to the next queued rationale permission, while one denial ends the chain
     * with false.
     */
    val callResult: ActivityResultLauncher<String> = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        Log.d(TAG, "permission:$singlePermissions ->$it")

        if (it) {
            isPermissionRationaleOk = true
            requestPermission(resultCall)
        } else {
            resultCall?.invoke(false)
        }
    }

    /**
     * Takes the head of the queue and stores the callback so callResult can continue. The empty
     * branch is reached after a grant, so it reports true there.
     */
    private fun requestPermission(resultCall: ((Boolean) -> Unit)?) {
        if(permissionRationale.isEmpty()) {
            resultCall?.invoke(isPermissionRationaleOk)
        } else {
            singlePermissions = permissionRationale[0]
            permissionRationale.removeAt(0)
            this.resultCall = resultCall
            callResult.launch(singlePermissions!!)
        }
    }

    /**
     * Removes each granted permission from needAccess; denied ones stay, which makes doNextStep
     * report false.
     */
    val resultLauncherMultiplePermissions: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            for (key in it) {
                Log.i(TAG, "key:${key.key} -> ${key.value}")
                if (key.value) {
                    needAccess.remove(key.key)
                }
            }
            doNextStep(resultCall)
        }

    fun isLocationPermissionGranted(): Boolean {
        needAccess.clear()
        permissionRationale.clear()

        when {

            // Below API 23, permissions are granted at install time, so nothing is requested.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                return true
            }

            else -> {
                for (permission in permissions) {
                    // Background location is a separate permission only from API 29, so it is
                    // skipped on older versions.
                    if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == permission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        continue
                    }
                    val context = fragment.requireContext()
                    val result = checkPermission(context, permission)
                    if (!result.first) {
                        if (!result.second) {
                            needAccess.add(permission)
                        } else {
                            permissionRationale.add(permission)
                        }
                    }
                }
            }
        }

        // True only when every checked permission is already granted or was skipped.
        return needAccess.isEmpty() and permissionRationale.isEmpty()
    }
}
