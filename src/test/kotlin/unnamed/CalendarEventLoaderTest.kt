package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarEventLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /** The week's todos are the user's open, visible ones due from today to six days on; signed out, none. */
    @Test
    fun theWeekKeepsOnlyTheUsersOpenTodosDueThisWeekAndNothingWhenSignedOut() = runBlocking {
        // The Robolectric application is the Hilt component manager, and its generated component,
        // cast to ComponentBase, is what the loader reads from.
        val component = (context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase
        // Clearing uid, token and profile leaves no signed-in account, so the loader reports a
        // null accountId.
        ConfigManager.getInstance(context).apply { uid = null; accessToken = null; setProfile(null) }
        assertNull(CalendarEventLoader.loadCalendarEvents(context, component).accountId)

        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        // Gives 09:00 local time the given number of days from today, in epoch millis; on(2) is
        // inside today-to-six-days, while on(8) is past it.
        fun on(days: Long) = Date(LocalDate.now().plusDays(days).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        component.getChatRepository().saveItems(
            listOf(
                TodoRecord(uid = "user", content = "Due this week", date = on(2), updateTime = Date()),
                TodoRecord(uid = "user", content = "Due next week", date = on(8), updateTime = Date()),
                TodoRecord(uid = "user", content = "Done", date = on(1), isCompleted = true, updateTime = Date()),
                TodoRecord(uid = "user", content = "Hidden", date = on(1), isVisible = false, updateTime = Date()),
                TodoRecord(uid = "other", content = "Someone else's", date = on(1), updateTime = Date()),
                TodoRecord(uid = "user", content = "Undated", updateTime = Date()),
            ),
        )
        val week = CalendarEventLoader.loadCalendarEvents(context, component)
        assertEquals("user", week.accountId)
        // Only the first record passes the user, completion, visibility and due-date filters.
        assertEquals(listOf("Due this week"), week.entries.map { it.title })
    }
}
