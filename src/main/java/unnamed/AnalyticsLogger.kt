package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics helper: logs an event with one parameter to the app's analytics. */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(paramName: String, paramValue: String, target: EventTarget, context: Context, eventName: String) {
        val params = Bundle().apply { putString(paramName, paramValue) }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }
}
