package unnamed

import android.content.Context
import android.provider.CalendarContract

/**
 * The calendar accounts an event can be saved to (the first commit lacks it; written from the
 * editor's calls): the phone's calendars, read from its calendar provider, one account per
 * account name, each calendar keyed as the editor selects it ("system:<id>").
 */
class AccountStore(context: Context) {
    private val context = context.applicationContext

    /** The phone's calendars by account; empty without the calendar permission. */
    fun loadAccounts(): List<CalendarAccountInfo> {
        val projection = arrayOf(
            CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.CALENDAR_COLOR,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
        )
        val calendars = mutableListOf<kotlin.Pair<String?, ExternalCalendarInfo>>()
        try {
            context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    calendars.add(c.getString(2) to ExternalCalendarInfo(
                        id = c.getLong(0).toString(),
                        name = c.getString(1),
                        color = String.format("#%06X", c.getInt(3) and 0xFFFFFF),
                        writable = c.getInt(4) >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR,
                    ))
                }
            }
        } catch (e: SecurityException) {
            return emptyList()
        }
        return calendars.groupBy({ it.first }, { it.second }).map { (account, list) ->
            CalendarAccountInfo(provider = "system", externalAccount = account, calendars = list)
        }
    }

    /**
     * Checks that the account a calendar call is made for ([resolver], pinned to a user and token)
     * is still the one signed in; throws AccountSessionChangedException when it is not.
     */
    fun refreshSession(resolver: CachedTokenResolver) {
        val config = ConfigManager.getInstance(context)
        resolver.resolve(config.uid(), config.accessToken())
    }
}
