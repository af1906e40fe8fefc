package com.lorleto.prirelia.keyboard.ime

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrireLiaInputMethodServiceTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun typesWithTheKeyboardsKeysIntoAField() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val service = Robolectric.buildService(PrireLiaInputMethodService::class.java).create().get()
        // The field binds to the input method as Android binds it: its connection and EditorInfo.
        val field = EditText(activity)
        val info = EditorInfo().apply { packageName = activity.packageName }
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info)
        service.onStartInputView(info, false)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(service.onCreateInputView())
        })

        // A plain text field opens on the voice panel; the mode keys switch to letters, numbers.
        listOf("ABC", "h", "i", "Space", "123", "1", "Del", "7").forEach { rule.onNodeWithText(it).performClick() }
        assertEquals("hi 7", field.text.toString())
    }
}
