package com.lorleto.prirelia.common.ui.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.LoginManager
import unnamed.getAppUrl

/** How the account screens' tests begin: the local server and an account signed in on it. */
internal object AccountTestSession {
    /** The code the local server sent to [account]. */
    fun sentCode(app: Application, account: String): String =
        URL("${getAppUrl(app)}settings/codes/$account").readText().filter { it.isDigit() }

    /** Runs [test] with [account] signed in through the app's own sign-in; signs out and stops the server after. */
    fun signedIn(account: String, test: (Application, ConfigManager) -> Unit) {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(app)
        try {
            runBlocking {
                LoginManager(app).requestLoginCode(account)
                LoginManager(app).login(code = sentCode(app, account), account = account)
            }
            test(app, config)
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }

    /** Puts [json] at [url] of the local server (what a test sets up there, e.g. the app configuration). */
    fun put(url: String, json: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "the server answered ${connection.responseCode}" }
    }

    /** Lets the main looper run until [done] holds, ten seconds at most. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }
}
