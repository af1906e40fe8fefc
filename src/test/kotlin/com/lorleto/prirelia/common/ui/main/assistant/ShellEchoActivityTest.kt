package com.lorleto.prirelia.common.ui.main.assistant

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import android.content.Intent
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.ConfigManager
import unnamed.Memo
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class ShellEchoActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The drift shows the user's notes one a page, newest first, each note's memo on the page after
     * it, with the page counter; a trashed note stays out.
     */
    @Test
    fun theDriftShowsTheUsersNotesOneAPage() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).uid = "user"
        val memo = Memo(uid = "user", content = "Cedar, not pine")
        runBlocking {
            AppDatabase.getInstance(application).memoDao().syncItems(listOf(memo))
            AppDatabase.getInstance(application).noteDao().insertAll(listOf(
                NoteRecord(uid = "user", content = "Call the plumber", createTime = Date(1_000)),
                NoteRecord(uid = "user", content = "Idea: a garden bench", memos = listOf(memo.id), createTime = Date(2_000)),
                NoteRecord(uid = "user", content = "Old draft", isTrashed = true, createTime = Date(3_000)),
            ))
        }

        val page = Robolectric.buildActivity(ShellEchoActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1/3").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Idea: a garden bench").assertExists()
        rule.onNodeWithText("Old draft").assertDoesNotExist()
        page.pause().stop().destroy()
    }

    /** With auto-play on (the drift's saved setting), the drift turns to the next note by itself. */
    @Test
    fun autoPlayTurnsThePages() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).apply {
            uid = "user"
            prefs.edit().putString("drift_config", """{"autoPlay":true}""").commit()
        }
        runBlocking {
            AppDatabase.getInstance(application).noteDao().insertAll(listOf(
                NoteRecord(uid = "user", content = "Buy stamps", createTime = Date(1_000)),
                NoteRecord(uid = "user", content = "Fix the gate", createTime = Date(2_000)),
            ))
        }

        val page = Robolectric.buildActivity(ShellEchoActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1/2").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); rule.onAllNodesWithText("2/2").fetchSemanticsNodes().isNotEmpty() }
        page.pause().stop().destroy()
    }

    /**
     * The more button opens the note's share sheet; its Word action writes the page's note, title
     * and text, to a .docx and hands it to the system's share.
     */
    @Test
    fun theMoreButtonSharesThePageAsWord() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(application).uid = "user"
        runBlocking {
            AppDatabase.getInstance(application).noteDao().insertAll(listOf(
                NoteRecord(uid = "user", title = "Garden", content = "Idea: a garden bench", createTime = Date(1_000)),
            ))
        }

        val page = Robolectric.buildActivity(ShellEchoActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1/1").fetchSemanticsNodes().isNotEmpty() }
        // The bar's buttons in order: back, more (the note's actions), the drift menu.
        rule.onAllNodes(hasClickAction())[1].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Word").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Word").performClick()

        val shadow = shadowOf(application)
        var chooser: Intent? = null
        rule.waitUntil(20_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            chooser = chooser ?: shadow.nextStartedActivity
            chooser != null
        }
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/docx", sent.type)
        val file = File(application.externalCacheDir, "docx").listFiles()!!.single()
        val text = XWPFDocument(file.inputStream()).use { doc -> doc.paragraphs.joinToString("\n") { it.text } }
        assertTrue(text, text.contains("Garden") && text.contains("Idea: a garden bench"))
        page.pause().stop().destroy()
    }
}
