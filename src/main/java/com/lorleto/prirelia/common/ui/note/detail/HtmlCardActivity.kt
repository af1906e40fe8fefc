/*
 * Shows an HTML card for one chat record: onCreate reads the noteId, chatId and url extras, loads
 * the record through the view model, then hands it all to HtmlCardActivityScreen. The load runs
 * with runBlocking on the calling thread, so setContent only starts after it finishes.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import unnamed.BaseActivity
import unnamed.ChatMessage as ChatRecord
import unnamed.HtmlCardViewModel

class HtmlCardActivity : BaseActivity() {

    private val viewModel: HtmlCardViewModel by viewModels()

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Passes the result straight to super without handling any request code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        caller: ComponentCaller,
    ) {
        super.onActivityResult(requestCode, resultCode, data, caller)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(viewModel.hashCode())
        val noteId = intent.getStringExtra("noteId")
        val chatId = intent.getStringExtra("chatId")
        val url = intent.getStringExtra("url")
        // Blocks until the chat record is loaded; null when either id is missing.
        val chatRecord: ChatRecord? =
            runBlocking(EmptyCoroutineContext) {
                    // return@runBlocking leaves only the lambda, so chatRecord becomes null; after
                    // both checks, noteId and chatId are smart-cast to non-null for
                    // loadChatRecord.
                    noteId ?: return@runBlocking null
                    chatId ?: return@runBlocking null
                    viewModel.loadChatRecord(noteId, chatId)
                }

        // The extras are passed even when chatRecord is null, so the screen receives nullable
        // values.
        setContent {
            HtmlCardActivityScreen(
                chatRecord = chatRecord,
                url = url,
                chatId = chatId,
                noteId = noteId,
                onBackClick = {
                    this.finish()
                },
            )
        }
    }
}
