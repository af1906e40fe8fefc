package unnamed

import android.content.Context

// Other names the code uses for the session store ConfigManager (UserStore, userStore(context))
// and for the app's preferences DataStore (contextPreferencesDataStore).

typealias UserStore = ConfigManager

fun userStore(context: Context): ConfigManager = ConfigManager.getInstance(context)

fun contextPreferencesDataStore(context: Context) = MediaFiles.getDataStore2(context)
