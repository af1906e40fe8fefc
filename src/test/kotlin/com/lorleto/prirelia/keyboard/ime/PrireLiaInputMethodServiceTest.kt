package com.lorleto.prirelia.keyboard.ime

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.BaseApplication
import unnamed.ClipboardState
import android.os.Looper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.RecordingState
import android.content.Intent
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardHistoryDetailActivity
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsActivity
import com.lorleto.prirelia.common.ui.main.root.KeyboardQuickPhrasesActivity
import unnamed.ConfigManager
import unnamed.KeyboardHistoryStore
import com.lorleto.prirelia.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrireLiaInputMethodServiceTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val service = Robolectric.buildService(PrireLiaInputMethodService::class.java).create().get()

    /** Binds the field to the input method as Android binds it (its connection and EditorInfo). */
    private fun showKeyboardFor(field: EditText) {
        val info = EditorInfo().apply { packageName = activity.packageName }
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info)
        service.onStartInputView(info, false)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(service.onCreateInputView())
        })
    }

    @Test
    fun typesWithTheKeyboardsKeysIntoAField() {
        val field = EditText(activity)
        showKeyboardFor(field)

        // A plain text field opens on the voice panel; the mode keys switch to letters, numbers.
        listOf("ABC", "h", "i", "Space", "123", "1", "Del", "7").forEach { rule.onNodeWithText(it).performClick() }
        assertEquals("hi 7", field.text.toString())
    }

    @Test
    fun theKeyboardsSettingsAndPlusKeysOpenItsSettingsAndQuickPhrases() {
        showKeyboardFor(EditText(activity))
        rule.onNodeWithText("Voice keyboard").performClick()
        assertEquals(VoiceKeyboardSettingsActivity::class.java.name,
            shadowOf(activity.application).nextStartedActivity.component!!.className)
        rule.onNodeWithText("+").performClick()
        assertEquals(KeyboardQuickPhrasesActivity::class.java.name,
            shadowOf(activity.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNumberFieldOpensOnTheNumberKeysUnlessSmartSwitchIsOff() {
        val field = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        showKeyboardFor(field)
        rule.onNodeWithText("7").performClick()
        assertEquals("7", field.text.toString())

        activity.getSharedPreferences("keyboard_smart_switch", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).commit()
        showKeyboardFor(EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER })
        rule.onNodeWithText("Tap to speak").assertExists()
    }

    /** Records with the microphone key (asking for the microphone first), "saying" said, then stops; waits for the result. */
    private fun speakInto(field: EditText, said: String) {
        showKeyboardFor(field)
        rule.onNodeWithText("Tap to speak").performClick()
        // The first time, the key asks for the microphone; the user allows it (and notifications).
        shadowOf(activity.application).nextStartedActivity?.let { ask ->
            assertEquals(KeyboardMicrophonePermissionActivity::class.java.name, ask.component!!.className)
            shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
            val permissionScreen = Robolectric.buildActivity(KeyboardMicrophonePermissionActivity::class.java, ask).setup().get()
            assertTrue(permissionScreen.isFinishing)
        }
        // The microphone records in the foreground service; the keyboard records once it is up.
        val recording = shadowOf(activity.application).nextStartedService
        Robolectric.buildService(KeyboardRecordingForegroundService::class.java, recording).create().startCommand(0, 1)
        // Robolectric's recorder writes nothing: the recording holds what the server stand-in
        // reads as said (it recognizes no speech; see stubs/server/endpoints_ask_keyboard.py).
        service.voiceRecordingController.recordingFile!!.writeText(said)
        rule.onNodeWithText("Tap to stop").performClick()
        rule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            service.voiceRecordingController.state.let { it == RecordingState.Idle || it == RecordingState.Error }
        }
    }

    @Test
    fun theMicrophoneKeyAsksForTheMicrophoneThenTypesWhatWasSaid() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val field = EditText(activity)
            speakInto(field, "see you at noon")
            // The server polished the recording, and its text was typed into the field.
            assertEquals("see you at noon", field.text.toString())
            rule.onNodeWithText("Tap to speak").assertExists()

            // A recording in which nothing was said types nothing and says so.
            val quiet = EditText(activity)
            speakInto(quiet, "")
            assertEquals("", quiet.text.toString())
            assertEquals("No speech was heard", ShadowToast.getTextOfLatestToast())
        } finally {
            server.apply { destroy(); waitFor() }
        }
    }

    @Test
    fun aRecordingThatCouldNotBePolishedIsKeptAndATapSendsItAgain() {
        // No server answers: the polish fails, and the keyboard keeps the recording.
        val field = EditText(activity)
        speakInto(field, "call me back")
        rule.onNodeWithText("Tap to try again").assertExists()
        assertTrue(service.voiceRecordingController.recordingFile!!.isFile)

        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            rule.onNodeWithText("Tap to try again").performClick()
            rule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                field.text.toString() == "call me back"
            }
        } finally {
            server.apply { destroy(); waitFor() }
        }
    }

    @Test
    fun aDictationIsKeptInTheKeyboardsHistoryAndShowsInItsDetail() {
        ConfigManager.getInstance(activity).apply { uid = "user-1"; accessToken = "token-1" }
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            speakInto(EditText(activity), "buy milk on the way")
        } finally {
            server.apply { destroy(); waitFor() }
        }
        val history = KeyboardHistoryStore(activity)
        rule.waitUntil(5_000) { history.loadLiveEntries("user-1").isNotEmpty() }
        activity.setContentView(LinearLayout(activity))

        val entry = history.loadLiveEntries("user-1").single()
        val detail = Intent(activity, VoiceKeyboardHistoryDetailActivity::class.java)
            .putExtra("account", "user-1").putExtra("entry_id", entry.id)
        Robolectric.buildActivity(VoiceKeyboardHistoryDetailActivity::class.java, detail).setup()
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText("buy milk on the way").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theOfferedClipIsSavedAsANoteOfTheSignedInUser() {
        val config = ConfigManager.getInstance(activity).apply { uid = "user-1"; accessToken = null }
        val clip = ClipData.newPlainText("", "pick up the parcel")
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(clip)
        // Android stamps a copied clip with the wall clock, which the keyboard reads (a clip is
        // offered for ten minutes); Robolectric stamps it with its uptime clock.
        ReflectionHelpers.callInstanceMethod<Unit>(clip.description, "setTimestamp",
            ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, System.currentTimeMillis()))
        showKeyboardFor(EditText(activity))
        val notes = (activity.application as BaseApplication).noteRepository
        val stored = { runBlocking(Dispatchers.IO) { notes.noteDao.getNoteVersions("user-1").mapNotNull { notes.getNote(it.noteId, false) } } }
        // Without the user's session (no token) nothing is saved, and the keyboard says so.
        rule.onNodeWithText("Save as note").performClick()
        rule.waitUntil(5_000) { service.polishState.value == ClipboardState.Error }
        assertEquals(emptyList<Any>(), stored())

        config.accessToken = "token-1"
        rule.onNodeWithText("Save as note").performClick()
        // The application saves it (BaseApplication's report) and the keyboard shows it saved.
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            service.polishState.value == ClipboardState.Saved
        }
        rule.onNodeWithText("Save as note").assertDoesNotExist()
        assertEquals(listOf("pick up the parcel"), stored().map { it.content })
    }
}
