/*
 * Shows the feedback form and sends the entered text through the view model's repository, tagging
 * it with a note record id when the intent carries one.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.AppViewModelFactory
import unnamed.BaseFeedbackActivity
import unnamed.FeedbackContent
import unnamed.ToastHelper

class SettingsFeedbackActivity : BaseFeedbackActivity() {

    /**
     * A type named AppViewModelFactory is used here as the view model, created with the default
     * factory.
     */
    private val viewModel: AppViewModelFactory by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the extra is missing, in which case the text is sent untagged.
        val noteId: String? = intent.getStringExtra("noteRecordId")

        setContent {
            FeedbackContent(
                context = this@SettingsFeedbackActivity,
                noteId = noteId,
                onSubmit = { text: String ->
                    lifecycleScope.launch {
                        try {
                            // For example, noteId "abc" and text "Hi" give the three-line prompt
                            // "ID:abc", an empty line, then "Hi".
                            val prompt = if (noteId != null) {
                                "ID:${noteId}\n\n${text}"
                            } else {
                                text
                            }

                            viewModel.repository.submitFeedback(prompt)

                            ToastHelper.showCustomToast(
                                this@SettingsFeedbackActivity,
                                getString(R.string.toast_submitted),
                            )

                            // The screen closes only after the submit succeeds. A thrown exception
                            // skips the success toast and finish, so the screen stays open.
                            finish()
                        } catch (e: Exception) {
                            // Cancellation is rethrown so that a cancelled coroutine is not shown
                            // as a failed submit.
                            if (e is CancellationException) throw e
                            e.printStackTrace()
                            ToastHelper.showCustomToast(
                                this@SettingsFeedbackActivity,
                                e.localizedMessage ?: e.toString(),
                            )
                        }
                    }
                },
            )
        }
    }
}
