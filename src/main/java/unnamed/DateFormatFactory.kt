package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.function.Supplier

/** Makes the sync's date format, the one the app's requests write dates in (one per thread: SimpleDateFormat is not thread-safe). */
class DateFormatFactory : Supplier<SimpleDateFormat> {
    override fun get(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
}
