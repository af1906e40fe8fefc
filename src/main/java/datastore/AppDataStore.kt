package datastore

import android.content.Context
import android.content.SharedPreferences

/**
 * The launcher's stored state (the session token, the first-launch flag, the chosen language) in
 * one preferences file.
 */
class AppDataStore(val sharedPreferences: SharedPreferences) {
    companion object {
        fun prefs(context: Context): AppDataStore =
            AppDataStore(context.applicationContext.getSharedPreferences("app_data_store", Context.MODE_PRIVATE))
    }
}
