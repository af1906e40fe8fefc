/*
 * Robolectric test of the keyboard try screen. A JSON payload extra sets its field text, its
 * whisper flag and its copy text. The test checks the Copy button and that the keyboard turns
 * whisper mode on for the field, offers the copied text and types into it. The keyboard is bound
 * in the system's order: the field's input connection, startInput, onStartInputView, and then its
 * view shown in a separate host activity.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.content.ClipboardManager
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceKeyboardTryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theTryFieldTurnsOnWhisperModeAndTheCopiedTextIsOffered() {
        // hello should fill the field, whisper turns the mode on, and Meet at 5 is what Copy puts
        // on the clipboard.
        val payload = """{"text":"hello","whisper":true,"clipboardText":"Meet at 5"}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), VoiceKeyboardTryActivity::class.java)
            .putExtra("payload", payload)
        val tryScreen = Robolectric.buildActivity(VoiceKeyboardTryActivity::class.java, intent).setup().get()
        rule.onNodeWithText("Copy").performClick()
        // The clipboard's first item must hold the payload's copy text.
        assertEquals("Meet at 5", tryScreen.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // The keyboard binds to the try field as Android binds it.
        val field = tryScreen.editText!!
        // The field starts with the payload's text.
        assertEquals("hello", field.text.toString())
        val service = Robolectric.buildService(PrireLiaInputMethodService::class.java).create().get()
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info)
        // The package is set on info after the field has filled it, and matches the try screen's
        // own package.
        info.packageName = tryScreen.packageName
        service.onCreateInputMethodInterface().startInput(connection, info)
        service.onStartInputView(info, false)
        // Whisper mode must be on as soon as input starts on this field.
        assertTrue(service.whisperModeEnabled.value)
        // A separate host activity shows the keyboard view, so it is not placed in the try screen.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContentView(service.onCreateInputView())
        // The copied text appears on the keyboard.
        rule.onNodeWithText("Meet at 5").assertExists()
        rule.onNodeWithText("ABC").performClick()
        // Switches to the letter layout, then types s, which is appended to hello to give hellos.
        rule.onNodeWithText("s").performClick()
        assertEquals("hellos", field.text.toString())
    }
}
