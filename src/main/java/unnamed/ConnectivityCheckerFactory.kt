package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

/**
 * Builds a connectivity checker when the network state permission is granted, otherwise falls
 * back to the default checker.
 */
object ConnectivityCheckerFactory : (Context) -> Any? {
  override fun invoke(context: Context): Any? {
    val appContext = context.applicationContext
    val cm = appContext.getSystemService(ConnectivityManager::class.java)
    // Without a ConnectivityManager or with a non-zero permission check result, d4d.a is returned.
    if (cm == null ||
      ContextCompat.checkSelfPermission(
        appContext,
        "android.permission.ACCESS_NETWORK_STATE"
      ) !=
        0
    ) {
      return d4d.a
    }
    return try {
      e4d(cm)
    } catch (e: Exception) {
      d4d.a
    }
  }
}
