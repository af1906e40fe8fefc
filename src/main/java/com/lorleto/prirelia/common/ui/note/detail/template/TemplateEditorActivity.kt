/*
 * Lets a user create or edit one prompt template and reports the outcome to whatever collects
 * TemplateResults. onCreate reads an "id" or "content" extra and keeps the emoji, name and prompt
 * in Compose state. loadEditorState fills that state once. Saving and deleting run in the
 * composition's coroutine scope and upload or delete the prompt through DeletePromptsHelper. Each
 * path then closes the page through finishThisPage, which emits a TemplateAction, or null on back
 * or a failed load, before finishing.
 */
package com.lorleto.prirelia.common.ui.note.detail.template

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ActionCard
import unnamed.ApiRequests
import viewmodel.AppViewModel
import unnamed.BaseActivity
import unnamed.ConfigManager
import unnamed.DeletePromptsHelper
import unnamed.JsonRepair
import unnamed.TemplateEditor
import unnamed.actionCards
import unnamed.TemplateResponse
import unnamed.TemplateResults
import unnamed.UserPrompt
import unnamed.generateId

@AndroidEntryPoint
class TemplateEditorActivity : BaseActivity() {

    val viewModel by viewModels<AppViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.getStringExtra("id")
        val content = intent.getStringExtra("content")

        setContent {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // Stays null unless an existing card was loaded; that null both sets isEditing to
            // false and makes saveTemplate create a new prompt instead of updating one.
            val currentCard = remember { mutableStateOf<ActionCard?>(null) }
            val emojiState = remember { mutableStateOf("") }
            val nameState = remember { mutableStateOf("") }
            val promptState = remember { mutableStateOf("") }

            // Keyed on Unit so the fields are filled only on first composition and are not
            // overwritten on every recomposition.
            LaunchedEffect(Unit) {
                loadEditorState(id, viewModel, currentCard, emojiState, nameState, promptState, content)
            }

            TemplateEditor(
                emojiState = emojiState,
                nameState = nameState,
                promptState = promptState,
                isEditing = currentCard.value != null,
                onSave = {
                    scope.launch {
                        saveTemplate(currentCard, emojiState, nameState, promptState, context)
                    }
                },
                onDelete = {
                    scope.launch { deleteTemplate(context, currentCard) }
                },
                onBack = { finishThisPage(null) },
            )
        }
    }

    /**
     * Emits the result on a fresh main-scope coroutine and closes the activity right away; a null
     * result means nothing changed.
     */
    fun finishThisPage(action: TemplateAction?) {
        MainScope().launch {
            TemplateResults.results.emit(action)
        }
        finish()
    }

    private fun loadEditorState(
        id: String?,
        viewModel: AppViewModel,
        currentCard: MutableState<ActionCard?>,
        emojiState: MutableState<String>,
        nameState: MutableState<String>,
        promptState: MutableState<String>,
        content: String?,
    ) {
        // An id takes precedence over content: if both extras are set, only the stored card is
        // loaded. If neither is set, the page closes at once.
        when {
            !id.isNullOrEmpty() -> {
                val existingCard = ConfigManager.getInstance(viewModel.getApplication())
                    .actionCards().find { it.id == id }

                // An id that is not found among the stored cards closes the page with no result
                // and leaves the fields empty.
                existingCard ?: run {
                    finishThisPage(null)
                    return
                }

                currentCard.value = existingCard
                emojiState.value = existingCard.emoji.orEmpty()
                nameState.value = existingCard.name
                promptState.value = existingCard.promptDetail.orEmpty()
            }

            // The content is repaired and then parsed as JSON into a TemplateResponse; currentCard
            // stays null, so a save from here adds a new template.
            !content.isNullOrEmpty() -> {
                val templateResponse = ApiRequests.gson.fromJson(
                    JsonRepair.repairJson(content),
                    TemplateResponse::class.java,
                )

                emojiState.value = templateResponse.emoji.orEmpty()
                nameState.value = templateResponse.title.orEmpty()
                promptState.value = templateResponse.prompt.orEmpty()
            }

            else -> {
                finishThisPage(null)
            }
        }
    }

    private suspend fun saveTemplate(
        currentCard: MutableState<ActionCard?>,
        emojiState: MutableState<String>,
        nameState: MutableState<String>,
        promptState: MutableState<String>,
        context: Context,
    ) {
        val existingCard = currentCard.value

        // With no loaded card, a new UserPrompt with a generated id is uploaded and Added is
        // emitted; only then is the new prompt published through openNoteLocalSheetContent.
        if (existingCard == null) {
            val userPrompt = UserPrompt(
                id = generateId(),
                name = nameState.value,
                emoji = emojiState.value,
                content = promptState.value,
            )
            DeletePromptsHelper.requestUploadPrompts(context, listOf(userPrompt))
            finishThisPage(TemplateAction.Added)
            TemplateResults.openNoteLocalSheetContent.value = userPrompt
        } else {
            // Edits the loaded card object in place, so the card sent with Update carries the new
            // values.
            existingCard.emoji = emojiState.value
            existingCard.name = nameState.value
            existingCard.promptDetail = promptState.value
            DeletePromptsHelper.requestUploadPrompts(
                context,
                listOf(UserPrompt(existingCard)),
            )
            finishThisPage(TemplateAction.Update(existingCard))
        }
    }

    private suspend fun deleteTemplate(
        context: Context,
        currentCard: MutableState<ActionCard?>,
    ) {
        // Relies on a card having been loaded, since only the id path sets currentCard.
        DeletePromptsHelper.deletePrompts(context, listOf(UserPrompt(currentCard.value!!)))
        finishThisPage(TemplateAction.Removed)
    }
}
