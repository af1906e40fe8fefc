/*
 * Creates a note with two images through the app's chat repository, opens the image manager for it
 * and deletes one image by selecting it. Then it reads the note back to check that exactly one
 * image is left, both in its id list and in its image rows, and that the deleted image's file is
 * gone from filesDir/images.
 */
package com.lorleto.prirelia.common.ui.note.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.NoteType

@RunWith(RobolectricTestRunner::class)
class ImageManagerActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        // Closes the database held in AppDatabase's private static INSTANCE field, reached by
        // reflection, and clears the field so no later test is handed a closed instance.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aNotesImageIsDeletedFromTheManager() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Reached through the application's generated component, cast to AppComponent.
        val repository = ((context as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
        // Two small PNG files in the cache dir, picked1.png and picked2.png, serve as the images
        // the user picked.
        val picked = (1..2).map { index ->
            File(context.cacheDir, "picked$index.png").apply {
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val note = runBlocking {
            repository.createNote("Whiteboard", NoteType.NOTE, emptyList(), picked.map { kotlin.Pair(it.name, Uri.fromFile(it)) }, null, null, null, true, false)
        }!!
        val intent = Intent(context, ImageManagerActivity::class.java).putExtra("noteId", note.id)
        val controller = Robolectric.buildActivity(ImageManagerActivity::class.java, intent).setup()

        // item_1 showing means the second of the two images is listed, so both have loaded.
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("item_1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Select").performClick()
        // select_0 marks the first image only.
        rule.onNodeWithTag("select_0").performClick()
        rule.onNodeWithText("Delete").performClick()
        // Once item_1 is gone the list holds a single image, so the delete has gone through.
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("item_1").fetchSemanticsNodes().isEmpty() }

        val stored = runBlocking { repository.getNote(note.id, true) }!!
        // One of the two is left, listed on the note and kept as a row; the other's file is gone.
        val kept = stored.images!!.single()
        assertEquals(listOf(kept), stored.imageList!!.map { it.id })
        // The deleted id is whichever of the note's original images is not the kept one.
        val deleted = note.images!!.single { it != kept }
        assertFalse(File(context.filesDir, "images/$deleted").exists())
        controller.pause().stop().destroy()
    }
}
