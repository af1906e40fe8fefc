package unnamed

import android.content.Context
import android.text.format.DateUtils
import java.util.Date

/** A date as the note lists show it, relative to [now]: "5 minutes ago", "Yesterday", ... */
@Suppress("UNUSED_PARAMETER")
fun formatRelativeDate(context: Context, date: Date, now: Long): String =
    DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.MINUTE_IN_MILLIS).toString()
