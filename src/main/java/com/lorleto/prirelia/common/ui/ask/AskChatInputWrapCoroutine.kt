/*
 * Sends the text field value held in viewModel.errorEvents after checking notification permission.
 * run stops early when count is zero or negative, or when that value's text is blank. Otherwise it
 * runs checkNotificationPermission and then an AskChatInputSendCoroutine on the IO dispatcher.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ChatGroup
import unnamed.LauncherResultObserver

internal class AskChatInputWrapCoroutine(
    private val count: Int,
    private val viewModel: AskChatViewModel,
    private val context: Context,
    private val notificationObserver: LauncherResultObserver<String, Boolean>,
    private val group: ChatGroup,
    private val isFromDraft: Boolean
) {
    suspend fun run() {
        when (count <= 0) {
            true -> {
                return
            }

            false -> {
                // no-op
            }
        }
        // The value is read once into a local, so changes to errorEvents after this point do not
        // change what gets sent.
        val textFieldValue: TextFieldValue = viewModel.errorEvents.value
        when (textFieldValue.text.isBlank()) {
            true -> {
                return
            }

            false -> {
                // no-op
            }
        }
        checkNotificationPermission(
            context = context,
            notificationObserver = notificationObserver,
        )
        // The send starts only after checkNotificationPermission has returned. withContext
        // suspends run until the send completes on the IO dispatcher.
        withContext(Dispatchers.IO) {
            AskChatInputSendCoroutine(
                viewModel = viewModel,
                context = context,
                textFieldValue = textFieldValue,
                group = group,
                isFromDraft = isFromDraft,
            ).run()
        }
    }
}
