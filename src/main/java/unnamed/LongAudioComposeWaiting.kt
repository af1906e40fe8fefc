package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorleto.prirelia.R

// Pieces of the long audio page's content (LongAudioComposeKt.kt) moved here word for word: they wait
// on classes that stand nowhere (the find and replace row's EditorMode.Replace and the controller's
// search members; the guides' GuideDialog, TemplateGuideContent and LoadingStateHolder2; the summary
// refresh's SummaryOptions, SummaryCard and VersionDialogs; the summary template's
// TopicSelectionState.requestTemplate and PreferenceKeys.LONG_AUDIO_SUMMARY_TEMPLATE_ID), and the
// memo view model's summary request (Language, NoteRepository.saveSummary). This file stays out of
// the build (build/excluded.txt).

val templateSummaryGuideClosedKey = PreferenceKey("go_template_summary_guide_closed")

@Composable
fun TemplateGuideBanner(guide: LoadingStateHolder2) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Dismissing only hides the guide by clearing its visible flag.
    GuideDialog(
        visible = guide.visible.value,
        scrimColor = Color.g,
        onDismissRequest = {
            scope.launch { guide.visible.value = false }
        },
        content = {
            TemplateGuideContent(guide, scope, density)
        }
    )
}

@Composable
fun LongAudioEditorRow(controller: AudioSectionController) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = androidx.compose.ui.focus.FocusRequester()
    // This effect runs once each time the row enters composition. Focus is requested after 400 ms,
    // so the keyboard opens after the row has appeared.
    LaunchedEffect(Unit) {
        delay(400L)
        focusRequester.requestFocus()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(2131100951))
            .imePadding()
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp)
    ) {
        // The keyword and replacement are remembered inside the editor row. They reset each time
        // the row leaves composition, which happens when editorMode becomes null.
        val keyword = remember { mutableStateOf("") }
        val replacement = remember { mutableStateOf("") }
        val showReplaceMenu = remember { mutableStateOf(false) }
        // The key is the keyword, so every edit cancels the running effect, including its pending
        // delay. Only a keyword left unchanged for 300 ms reaches the search. An empty keyword
        // clears the search at once, without waiting.
        LaunchedEffect(keyword.value) {
            if (keyword.value.isEmpty()) {
                controller.searchKeyword.value = ""
                // Clearing the keyword resets the controller's search at once, so old matches
                // disappear immediately.
                controller.resetSearch()
                controller.updateSearch()
            } else {
                // Debounce typing before running the search
                delay(300L)
                // The stored keyword must be set before resetSearch and updateSearch run, because
                // those read it from the controller.
                controller.searchKeyword.value = keyword.value
                controller.resetSearch()
                controller.updateSearch()
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.weight(0.3f)) {
                Text(
                    text = stringResource(2132018590),
                    modifier = Modifier
                        .clip(Dimens.shapes.card)
                        .clickable { controller.editorMode.value = null }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = colorResource(2131099962)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            BasicTextField(
                value = keyword.value,
                onValueChange = { keyword.value = it },
                modifier = Modifier
                    .weight(1f)
                    .then(androidx.compose.ui.focus.FocusRequesterModifier(focusRequester)),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    controller.searchKeyword.value = keyword.value
                    controller.resetSearch()
                    controller.updateSearch()
                    focusManager.clearFocus()
                }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        innerTextField()
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            Row(modifier = Modifier.weight(0.5f)) {
                // The back-arrow icon is rotated by +90 and -90 degrees to serve as the
                // previous-match and next-match buttons.
                RotatableArrowButton(90f) { controller.previousMatch() }
                Spacer(modifier = Modifier.width(8.dp))
                RotatableArrowButton(-90f) { controller.nextMatch() }
            }
        }
        // The replacement row exists only in Replace mode. In plain search mode, only the keyword
        // row is shown.
        if (controller.editorMode.value == EditorMode.Replace) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This empty box takes the same 0.3 weight as the cancel label, so the replacement
                // field lines up under the keyword field.
                Box(modifier = Modifier.weight(0.3f))
                Spacer(modifier = Modifier.width(12.dp))
                BasicTextField(
                    value = replacement.value,
                    onValueChange = { replacement.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { defaultKeyboardAction(ImeAction.Next) }),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            innerTextField()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Row(
                    modifier = Modifier.weight(0.5f),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The replace action is enabled only once the debounced search has caught up
                    // with the typed keyword. Until then, currentMatch may belong to an older
                    // keyword, and replacing it would edit the wrong text.
                    val canReplace = replacement.value.isNotEmpty() && keyword.value.isNotEmpty() &&
                        controller.searchKeyword.value == keyword.value && controller.currentMatch.value != null
                    val replaceColor by animateColorAsState(
                        if (canReplace) colorResource(2131099920) else colorResource(2131099923)
                    )
                    Box {
                        Text(
                            text = stringResource(2132018365),
                            modifier = Modifier
                                .clip(Dimens.shapes.card)
                                .pointerInput(canReplace, keyword.value, replacement.value) {
                                    detectTapGestures(
                                        onLongPress = {
                                            if (canReplace) {
                                                showReplaceMenu.value = true
                                            }
                                        },
                                        onTap = {
                                            if (canReplace) {
                                                scope.launch {
                                                    controller.replaceCurrent(keyword.value, replacement.value)
                                                }
                                            }
                                        }
                                    )
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            color = replaceColor
                        )
                        DropdownMenu(
                            expanded = showReplaceMenu.value,
                            onDismissRequest = { showReplaceMenu.value = false }
                        ) {
                            // The menu item shows the replacement text. Choosing it closes the
                            // menu before replaceAll starts.
                            ConfirmSheet(replacement.value) {
                                showReplaceMenu.value = false
                                scope.launch {
                                    controller.replaceAll(keyword.value, replacement.value)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RowScope.RotatableArrowButton(
    rotation: Float,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .clip(Dimens.shapes.card)
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = ArrowBackIosNewIcon.vector(),
            contentDescription = null,
            modifier = Modifier.size(22.dp).rotate(rotation)
        )
    }
}

@Composable
fun ConfirmSheet(text: String, onClick: () -> Unit) {
    DropdownMenuItem(onClick = onClick) {
        Text(text = text)
    }
}

suspend fun RefreshSummary(
    context: Context,
    controller: AudioSectionController,
    options: SummaryOptions,
    card: SummaryCard,
    onRefreshed: suspend () -> Unit
) {
    val progress = VersionDialogs.loading(context, context.getString(R.string.loading))
    try {
        progress.show()
        val result = controller.updateSummary(options, card)
        // A false result is turned into an exception so it takes the same path as a thrown error.
        // Both end in the save_failed toast.
        if (!result) {
            throw RuntimeException("updateSummary failed")
        }
        // The refresh and the callback run only after a successful update. An exception thrown by
        // either one also ends in save_failed.
        controller.refresh()
        onRefreshed()
    } catch (e: Exception) {
        e.printStackTrace()
        ToastHelper.show(context, R.string.save_failed)
    } finally {
        // The finally block dismisses the dialog on success, failure and coroutine cancellation.
        progress.dismiss()
    }
}

suspend fun generateAndSaveSummary(
    context: Context,
    topicState: TopicSelectionState,
    list: List<String>
) {
    val language = ToastUtils.userLanguage(context)
    val prompt = context.getString(R.string.long_audio_summary_prompt)
    // When no user language is found, both the suffix and the user prompt are empty strings.
    val customPromptSuffix = language ?: ""
    val userPrompt = language ?: ""
    val templateId = topicState.requestTemplate(list, prompt, customPromptSuffix, userPrompt, null)
    // The template id is stored only when one is returned; otherwise the previously saved id
    // stays.
    if (templateId != null) {
        val config = ConfigManager.get(context)
        config.putString(PreferenceKeys.LONG_AUDIO_SUMMARY_TEMPLATE_ID, templateId)
    }
}

// LongAudioMemoViewModel:
    override suspend fun updateSummary(text: Language, actionCard: ActionCard): Boolean {
        val bean = currentTranscript.first() ?: return false
        val memo = memoState.first() ?: return false
        return repository.saveSummary(bean, memo, actionCard, text)
    }

    override suspend fun addTags(value: List<String>) {
        repository.addTagsToNote(noteId, value)
    }

// NoteLongAudioViewModel:
    override suspend fun updateTags(tags: List<String>) = noteRepository.updateTags(noteId, tags)

    override suspend fun updateContent(content: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return
        audioNote.setContent(content)
        noteRepository.saveNote(note, audioNote, false)
    }

    override suspend fun updateMetadata(name: String, version: String, hash: String) {
        val note = currentTranscript.first() ?: return
        val audioNote = currentNote.first() ?: return

        audioNote.hash = hash
        audioNote.name = name
        audioNote.uid = version

        noteRepository.saveNote(note, audioNote, true)
    }

    override suspend fun isReadyToPlay(language: Language, owner: ActionCard): Boolean {
        // Reports false, rather than waiting, while nothing is loaded.
        val note = currentTranscript.value ?: return false
        val audioNote = currentNote.value ?: return false
        return noteRepository.canPlay(note, audioNote, owner, language)
    }
