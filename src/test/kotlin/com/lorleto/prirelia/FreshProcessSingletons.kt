package com.lorleto.prirelia

import com.lorleto.prirelia.common.data.db.AppDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import unnamed.ApiClientHolder2
import unnamed.MediaFiles

/**
 * Each test's application is a new process start: the app's preferences DataStore (one per
 * process, held by MediaFiles' delegate) is made anew for it. Kept, a DataStore edit whose change
 * a previous test's application had posted to the main looper (the locale sync on resume and on
 * foreground) was dropped with that looper's queue at the test's end, and the store stayed locked,
 * so the next application's `runBlocking { syncAppLocale() }` waited for ever. So is the app's
 * database (one per process, which the application's component opens as it starts): kept, it
 * would be a previous test's, which Robolectric closed at that test's end.
 */
class FreshProcessSingletons : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val delegate = MediaFiles::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // A new process has no network client: a new session, with no payload key agreed yet.
        ApiClientHolder2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
