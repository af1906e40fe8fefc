package com.lorleto.prirelia.common.ui.main

import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.MediaFiles
import unnamed.PreferenceKeys
import unnamed.UpgradeRecord
import unnamed.UserProfile

/**
 * The main screen's upgrade prompt: as it starts, it asks the server for the latest release
 * (PrireLiaService.getAppVersion through loadActionCards) and offers a newer one in the update
 * dialog, at most once a day, every three days after three prompts, always when the installed
 * version is below the release's minimum.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeCheckTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var server: Process

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        server.apply { destroy(); waitFor() }
    }

    /** A newer release on the server shows the update dialog as the main screen starts, and counts the prompt. */
    @Test
    fun aNewerReleaseIsOfferedAtStart() {
        val code = installedVersionCode() + 1
        offer("""{"versionCode": $code, "versionName": "2.0", "title": "Prirelia 2.0", "changelog": "Faster sync"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java, signedInIntent()).setup().get()

        awaitMain { main.supportFragmentManager.findFragmentByTag("upgrade_dialog") != null && record(code)?.count == 1 }
        val dialog = main.supportFragmentManager.findFragmentByTag("upgrade_dialog")!!
        assertTrue(dialog.requireArguments().getString("app_version")!!.contains("Prirelia 2.0"))
        // Shown in its own window, which the back key doesn't close.
        val window = (dialog as DialogFragment).dialog!!
        assertTrue(window.isShowing && !dialog.isCancelable)
    }

    /**
     * No prompt for a release that is not newer, nor again within a day of the last one; a release
     * whose minimum version is above the installed one is offered all the same.
     */
    @Test
    fun aPromptWaitsADayUnlessTheReleaseIsForced() {
        val installed = installedVersionCode()
        val main = startMain()
        offer("""{"versionCode": $installed, "title": "Same"}""")
        assertNull(check(main))

        val code = installed + 2
        save(code, UpgradeRecord(count = 1, lastShown = System.currentTimeMillis() - 3_600_000L))
        offer("""{"versionCode": $code, "title": "Later"}""")
        assertNull(check(main))

        offer("""{"versionCode": $code, "minVersion": $code, "title": "Required"}""")
        assertTrue(check(main)!!.contains("Required"))
        awaitMain { record(code)?.count == 2 }
    }

    /** After three prompts of a release, the next waits three days instead of one. */
    @Test
    fun afterThreePromptsTheNextWaitsThreeDays() {
        val code = installedVersionCode() + 2
        val main = startMain()
        offer("""{"versionCode": $code, "title": "Prirelia 2.0"}""")
        val day = 86_400_000L
        save(code, UpgradeRecord(count = 3, lastShown = System.currentTimeMillis() - 2 * day))
        assertNull(check(main))

        save(code, UpgradeRecord(count = 3, lastShown = System.currentTimeMillis() - 3 * day - 60_000L))
        assertTrue(check(main)!!.contains("Prirelia 2.0"))
        awaitMain { record(code)?.count == 4 }
    }

    /** The main screen, once its own check at start has offered a release (the next one up) and counted it. */
    private fun startMain(): MainActivity {
        val code = installedVersionCode() + 1
        offer("""{"versionCode": $code, "title": "At start"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java, signedInIntent()).setup().get()
        awaitMain { main.supportFragmentManager.findFragmentByTag("upgrade_dialog") != null && record(code)?.count == 1 }
        return main
    }

    /** Runs the screen's upgrade check; the offered version's JSON when it opened the dialog, else null. */
    private fun check(main: MainActivity): String? {
        main.supportFragmentManager.findFragmentByTag("upgrade_dialog")?.let {
            main.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        val job = Job()
        offMain { upgradeCheckCoroutine(CoroutineScope(job), main) }
        // A prompt's record and dialog are launched in the check's scope: done once they are.
        job.complete()
        awaitMain { job.isCompleted }
        return main.supportFragmentManager.findFragmentByTag("upgrade_dialog")?.requireArguments()?.getString("app_version")
    }

    /** Runs [block] off the main thread while the main looper runs (the app's preferences edits may wait for it). */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        check(result.isCompleted) { "still running after ten seconds" }
        return runBlocking { result.await() }
    }

    private fun offer(version: String) =
        AccountTestSession.put("http://127.0.0.1:${AppStart.appUrlPort()}/app/version", version)

    private fun installedVersionCode(): Long {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        return app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
    }

    private fun save(code: Long, record: UpgradeRecord) = offMain {
        PreferenceKeys.save(MediaFiles.getDataStore2(ApplicationProvider.getApplicationContext()), "UPGRADE_STORE_$code", record)
    }

    private fun record(code: Long): UpgradeRecord? = offMain {
        MediaFiles.getDataStore2(ApplicationProvider.getApplicationContext()).data.first()[stringPreferencesKey("UPGRADE_STORE_$code")]
            ?.let { Gson().fromJson(it, UpgradeRecord::class.java) }
    }

    private fun signedInIntent(): Intent {
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        return shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
    }

    private fun awaitMain(condition: () -> Boolean) = rule.waitUntil(10_000) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper()
        condition()
    }
}
