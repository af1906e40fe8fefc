package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens a screen of the app by its activity class (the settings rows, the settings launcher). */
object ActivityStarter {
    @JvmStatic
    fun start(context: Context, activityClass: Class<*>) {
        val intent = Intent(context, activityClass)
        // A context outside an activity (the application, a widget) starts it in a task of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
