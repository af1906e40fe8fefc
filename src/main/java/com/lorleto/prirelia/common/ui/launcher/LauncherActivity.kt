package com.lorleto.prirelia.common.ui.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

/**
 * The app's door from outside: the home-screen widgets, notifications, push messages and the app's
 * own links in web pages open it. It hands the intent on as it came (its extras such as
 * from_shortcut or go_calendar_widget, its action and link) to the main screen, which handles them,
 * and closes.
 */
class LauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(intent).setComponent(ComponentName(this, MAIN_SCREEN)))
        finish()
    }

    companion object {
        // The main screen (the start part's, not in the build yet), named by its class name.
        const val MAIN_SCREEN = "com.lorleto.prirelia.common.ui.main.MainActivity"
    }
}
