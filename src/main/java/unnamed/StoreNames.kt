package unnamed

import android.content.Context

// Other names the code uses for the session store ConfigManager: UserStore, userStore(context).

typealias UserStore = ConfigManager

fun userStore(context: Context): ConfigManager = ConfigManager.getInstance(context)
