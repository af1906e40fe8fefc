/*
 * Robolectric test that a quick phrase added on the phrases screen appears on the keyboard and
 * types into a field. It edits the list through the screen under uid user-1. It then builds the
 * input method service, binds it to a plain EditText the way the system would, shows the service's
 * view in a host activity and clicks the phrase.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigManager

@RunWith(RobolectricTestRunner::class)
class KeyboardQuickPhrasesActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPhraseAddedOnTheScreenIsTypedFromTheKeyboard() {
        // A plain activity supplies the context for the config and later hosts the keyboard view.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ConfigManager.getInstance(activity).uid = "user-1"
        ActivityScenario.launch(KeyboardQuickPhrasesActivity::class.java).use {
            // Removes the first listed phrase before adding the new one.
            rule.onAllNodesWithText("Remove")[0].performClick()
            // The single node that accepts text input is the new-phrase field; onNode fails if
            // more than one matches.
            rule.onNode(hasSetTextAction()).performTextInput("See you soon")
            rule.onNodeWithText("Add").performClick()
            rule.onNodeWithText("See you soon").assertExists()
        }

        val service = Robolectric.buildService(PrireLiaInputMethodService::class.java).create().get()
        val field = EditText(activity)
        val info = EditorInfo().apply { packageName = activity.packageName }
        // startInput hands the field's connection and info to the service. Then onStartInputView
        // runs with false, meaning a fresh start and not a restart.
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info)
        service.onStartInputView(info, false)
        activity.setContentView(service.onCreateInputView())
        // The keyboard must not show 好的.
        rule.onNodeWithText("好的").assertDoesNotExist()
        rule.onNodeWithText("See you soon").performClick()
        // The click must commit the phrase through the connection into the EditText.
        assertEquals("See you soon", field.text.toString())
    }
}
