package com.lorleto.prirelia.ui

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.ListItem
import unnamed.NoteRecord
import unnamed.ShareIntentFactory
import unnamed.ShareIntentHandler
import unnamed.TopicRecord
import unnamed.UserProfile
import com.lorleto.prirelia.awaitMain

/** What another app shares to this one (a file, a text with an image, a link) becomes a note. */
@RunWith(RobolectricTestRunner::class)
class ShareToNotesTest {
    /** The main screen's compositions run on the rule's clock, which stops its endless animations. */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<MainApplication>()

    /**
     * A PDF shared to the app reaches its door (the launcher activity, by the share's intent
     * filter), which hands it to the signed-in main screen: the file becomes the current note, its
     * document a copy of the file, stored in the app's database.
     */
    @Test
    fun aSharedFileBecomesANote() {
        val signedIn = signIn()
        val uri = sharedFile("report.pdf", "%PDF-1.4 minutes".toByteArray())
        val share = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
        val door = app.packageManager.queryIntentActivities(share, 0).single().activityInfo.name
        assertEquals(LauncherActivity::class.java.name, door)

        val toMain = shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, share.setClassName(app, door)).setup().get())
            .nextStartedActivity
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, toMain).setup().get()
        rule.awaitMain { main.homeViewModel.currentNote.value != null }

        val stored = stored(main.homeViewModel.currentNote.value!!.id)
        assertEquals(signedIn, stored.uid)
        assertEquals("share", stored.source)
        val document = stored.documentList!!.single()
        assertEquals("%PDF-1.4 minutes", File(File(app.getExternalFilesDir(null), document.path!!), document.name!!).readText())
    }

    /**
     * A text with hashtags and an image, shared while a tag's list is on screen: one note of the
     * text and the image, with the list's tag and the text's hashtags, each once.
     */
    @Test
    fun aSharedTextAndImageBecomeOneNoteWithTheListsTagAndItsHashtags() {
        signIn()
        val controller = Robolectric.buildActivity(SignedInMainActivity::class.java, AppStart.launchLauncherActivity().let { shadowOf(it).nextStartedActivity }).setup()
        val main = controller.get()
        main.homeViewModel.listSource.value = ListItem.ByTag("#work")
        val image = sharedFile("photo.png", byteArrayOf(1, 2, 3))

        controller.newIntent(
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_TEXT, "Trip plan #travel #work")
                .putExtra(Intent.EXTRA_STREAM, image)
        )
        rule.awaitMain { main.homeViewModel.currentNote.value != null }

        val stored = stored(main.homeViewModel.currentNote.value!!.id)
        assertEquals("Trip plan #travel #work", stored.content)
        assertEquals(listOf("#work", "#travel"), stored.tags)
        assertEquals(1, stored.imageList!!.size)
    }

    /**
     * Several files shared while a folder's list is on screen: the shared text file's contents make
     * one note, and each other file a note of its own with its document, all under the folder.
     */
    @Test
    fun sharedFilesMakeANoteEachUnderTheFolderOnScreen() {
        signIn()
        val controller = Robolectric.buildActivity(SignedInMainActivity::class.java, AppStart.launchLauncherActivity().let { shadowOf(it).nextStartedActivity }).setup()
        val main = controller.get()
        val folder = TopicRecord(uid = "user-1", name = "Work")
        main.homeViewModel.listSource.value = ListItem.ByTopic(folder)
        val files = arrayListOf(sharedFile("todo.txt", "Call Ann".toByteArray()), sharedFile("a.pdf", byteArrayOf(1)), sharedFile("b.pdf", byteArrayOf(2)))

        controller.newIntent(Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, files))
        val inFolder = { runBlocking(Dispatchers.IO) { app.noteRepository.noteDao.selectListByParentId(folder.id) } }
        // Each file's note is stored first and gets its document after.
        rule.awaitMain { inFolder().let { n -> n.size == 3 && n.sumOf { stored(it.id).documentList.orEmpty().size } == 2 } }

        val notes = inFolder().map { stored(it.id) }
        assertEquals(listOf("Call Ann"), notes.filter { it.documents.isNullOrEmpty() }.map { it.content })
        assertEquals(setOf("a.pdf", "b.pdf"), notes.flatMap { it.documentList.orEmpty() }.map { it.name }.toSet())
    }

    /** A shared text with a link becomes a link note that the link parser opens. */
    @Test
    fun aSharedLinkOpensTheLinkParser() {
        signIn()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Read this https://example.com/a")
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, share).setup().get()

        var opened: Intent? = null
        rule.awaitMain { opened = shadowOf(main).nextStartedActivity; opened != null }

        assertEquals(LinkParseActivity::class.java.name, opened!!.component?.className)
        val note = stored(opened!!.getStringExtra("noteId")!!)
        assertEquals("https://example.com/a", note.linkList!!.single().link)
    }

    /** Signed out, a share makes no note. */
    @Test
    fun aShareWhileSignedOutMakesNoNote() {
        signIn()
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, Intent()).setup().get()
        ConfigManager.getInstance(app).setProfile(null)
        val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, sharedFile("a.pdf", byteArrayOf(1)))

        val result = runBlocking { ShareIntentHandler.processShare(main, ShareIntentFactory.fromIntent(share), main.homeViewModel) }

        assertEquals(ShareIntentHandler.ShareResult.Failed, result)
        assertNull(main.homeViewModel.currentNote.value)
    }

    private fun signIn(): String {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        return "user-1"
    }

    /** A file that another app shares, through the app's file provider (its "share" folder). */
    private fun sharedFile(name: String, bytes: ByteArray): Uri {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val file = File(app.externalCacheDir, "share/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        return FileProvider.getUriForFile(app, "com.lorleto.prirelia.provider", file)
    }

    private fun stored(id: String): NoteRecord = runBlocking(Dispatchers.IO) { app.noteRepository.getNote(id, true)!! }

}
