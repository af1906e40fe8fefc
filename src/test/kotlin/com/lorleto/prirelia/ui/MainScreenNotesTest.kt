package com.lorleto.prirelia.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class MainScreenNotesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The signed-in main screen draws its notes list: a note kept in the app's database shows on it. */
    @Test
    fun mainScreenShowsTheUsersNotes() {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        val repository = ApplicationProvider.getApplicationContext<MainApplication>().noteRepository
        runBlocking(Dispatchers.IO) { repository.saveNote(NoteRecord(uid = "user-1", title = "Shopping list", content = "Milk")) }

        Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Shopping list").fetchSemanticsNodes().isNotEmpty() }
    }
}
