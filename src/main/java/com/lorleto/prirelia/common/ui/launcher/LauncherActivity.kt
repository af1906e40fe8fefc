package com.lorleto.prirelia.common.ui.launcher

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import unnamed.DeepLinkTarget

/**
 * The app's door from outside: the home-screen widgets, notifications, push messages and the app's
 * own links in web pages open it. It hands the intent on as it came (its extras such as
 * from_shortcut or go_calendar_widget, its action and link) to the main screen, which handles them,
 * and closes.
 */
open class LauncherActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val main = Intent(intent).setComponent(ComponentName(this, MAIN_SCREEN))
        // A push's link (the data) reaches the main screen under the extra that it reads for it.
        when (val target = DeepLinkTarget.parse(intent.dataString)) {
            is DeepLinkTarget.MessageDetail -> main.putExtra("go_push_message_detail", target.messageId)
            is DeepLinkTarget.TodoLocate -> main.putExtra("go_todo_page", target.todoId)
            is DeepLinkTarget.NoteDetail, is DeepLinkTarget.SessionDetail -> main.putExtra("go_server_push_navigation_deeplink", intent.dataString)
            null -> {}
        }
        startActivity(main)
        finish()
    }

    companion object {
        // The main screen (the start part's), named by its class name.
        const val MAIN_SCREEN = "com.lorleto.prirelia.common.ui.main.MainActivity"
    }
}
