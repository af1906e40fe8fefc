package unnamed

import kotlinx.coroutines.Dispatchers

/** The dispatcher the app's storage and file work runs on. */
object AppDispatchers {
    val dispatcher = Dispatchers.IO
}
