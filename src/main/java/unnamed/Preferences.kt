package unnamed

import android.content.Context

/** The app's settings storage for the signed-in user (ConfigManager). */
fun getPreferences(context: Context): ConfigManager = ConfigManager.getInstance(context)

@JvmName("preferencesOf")
fun Context.getPreferences(): ConfigManager = ConfigManager.getInstance(this)
