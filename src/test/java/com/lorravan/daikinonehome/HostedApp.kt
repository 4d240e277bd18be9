package com.lorravan.daikinonehome

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import org.robolectric.Robolectric

/**
 * The app as Android starts it: the manifest's content providers (Firebase's init provider among
 * them) are created before Application.onCreate, which Robolectric leaves out. The phone has its
 * Android id, as a real one does and Robolectric's doesn't.
 */
class HostedApp : DaikinApp() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        android.provider.Settings.Secure.putString(contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        super.onCreate()
    }
}
