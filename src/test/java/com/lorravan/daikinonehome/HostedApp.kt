package com.lorravan.daikinonehome

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import org.robolectric.Robolectric

/**
 * The app as Android starts it: the manifest's content providers (Firebase's init provider among
 * them) are created before Application.onCreate, which Robolectric leaves out.
 */
class HostedApp : DaikinApp() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }
}
