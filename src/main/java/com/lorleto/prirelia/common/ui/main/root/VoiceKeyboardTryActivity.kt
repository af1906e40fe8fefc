/*
 * Runs a trial screen for the voice keyboard. A JSON payload from the launching intent is parsed
 * into text and flag options, which are passed to Compose content along with the activity itself.
 * Once the window gains focus and editText has been set, the field is focused and the soft
 * keyboard is shown, and this succeeds at most once per activity instance. TryEditText adds flags
 * to the extras of each input connection it creates, and TextValueWatcher copies every edit into a
 * Compose state.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import org.json.JSONObject
import unnamed.BaseActivity
import unnamed.VoiceKeyboardTryContent
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.compose.runtime.MutableState

class VoiceKeyboardTryActivity : BaseActivity() {

    internal var editText: TryEditText? = null
    /**
     * Set only after the field has actually taken focus, so later window-focus gains neither
     * refocus it nor show the keyboard again.
     */
    private var focusRequested = false

    fun requestFocusAndShowKeyboard() {
        editText?.let { tryEditText ->
            if (!focusRequested && window.decorView.hasWindowFocus()) {
                tryEditText.requestFocus()
                if (tryEditText.hasFocus()) {
                    focusRequested = true
                    // The insets controller picks the implementation of the running API level.
                    WindowCompat.getInsetsController(window, tryEditText).show(WindowInsetsCompat.Type.ime())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, which JSONObject rejects just as it rejects
        // malformed JSON. Either way an empty object is used, so each opt call below returns its
        // default: empty text or false.
        val intentPayload = runCatching {
            JSONObject(intent.getStringExtra("payload").orEmpty())
        }.getOrDefault(JSONObject())

        val inputText = intentPayload.optString("text", "")
        val addSelectText = intentPayload.optBoolean("selectText")
        val addAssistantHint = intentPayload.optBoolean("assistant")
        val addWhisperHint = intentPayload.optBoolean("whisper")
        val clipboardText = intentPayload.optString("clipboardText", "")

        setContent {
            VoiceKeyboardTryContent(
                inputText = inputText,
                addSelectText = addSelectText,
                addAssistantHint = addAssistantHint,
                addWhisperHint = addWhisperHint,
                intentPayload = intentPayload,
                activity = this,
                clipboardText = clipboardText,
                showFinishCallback = ::finish
            )
        }
    }

    /**
     * Each gain of window focus retries the focus request until it has succeeded once.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            requestFocusAndShowKeyboard()
        }
    }

    internal class TextValueWatcher(
        private val textValue: MutableState<String>
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // No-op
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Replaces the whole state with the current text on every change, and a null sequence
            // becomes an empty string.
            textValue.value = s?.toString().orEmpty()
        }

        override fun afterTextChanged(s: Editable?) {
            // No-op
        }
    }

    internal class TryEditText(
        context: Context,
        private val addAssistantHint: Boolean,
        private val addWhisperHint: Boolean
    ) : EditText(context) {
        override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
            return super.onCreateInputConnection(outAttrs).also {
                // Keeps any extras the base call already set and creates a bundle only when there
                // is none; also returns the base connection unchanged.
                val extras = outAttrs.extras ?: Bundle().also { outAttrs.extras = it }
                extras.putBoolean("com.lorleto.prirelia.keyboard.try.ENABLED", true)
                extras.putBoolean(
                    "com.lorleto.prirelia.keyboard.try.ASSISTANT",
                    addAssistantHint
                )
                extras.putBoolean(
                    "com.lorleto.prirelia.keyboard.try.WHISPER",
                    addWhisperHint
                )
            }
        }
    }
}
