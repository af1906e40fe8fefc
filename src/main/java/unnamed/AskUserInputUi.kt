/*
 * Shows a bottom sheet that steps the user through a list of questions and turns their answers
 * into one text block. Each question can be answered by picking options, by typing a custom
 * answer, or by skipping it. AskUserInputCard owns the current question index and one answer state
 * per question, and both reset when the payload changes. The row and question helpers never edit
 * that state; they build new copies with copy() and pass them back through callbacks. Submission
 * happens on the last question: submitAnswers checks every entry, sends the user back to the first
 * gap, or formats Q/A lines for onSubmit.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BackHand
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.common.ui.note.detail.template.ActionButton

/**
 * Sheet visibility follows state.visible. A back press, a dismiss request from the sheet and the
 * card's close action all go through state.hide(), while onSubmit is passed straight to the card.
 */
@Composable
fun AskUserInputSheet(state: AskUserInputSheetState, onSubmit: (String) -> Unit) {
    AppBottomSheet(
        visible = state.visible.value,
        dismissOnBackPress = true,
        skipPartiallyExpanded = false,
        onDismissRequest = { state.hide() }
    ) {
        AskUserInputCard(state.payload, onSubmit) { state.hide() }
    }
}

/**
 * Shared row layout for option rows and the custom-answer row. The whole row is clickable. When
 * onLeadingClick is given, the leading box has its own clickable, so a tap there goes to
 * onLeadingClick and not to the row's onClick. A trailing slot, when present, takes the place of
 * the selection mark.
 */
@Composable
fun renderItemRow(
    leading: @Composable () -> Unit,
    selected: Boolean,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    onLeadingClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading box is made clickable only when a separate leading action exists. Otherwise
        // it stays plain, and taps fall through to the row.
        Box(
            modifier = if (onLeadingClick != null) {
                Modifier
                    .clip(CircleShape)
                    .clickable { onLeadingClick() }
            } else {
                Modifier
            },
            contentAlignment = Alignment.Center
        ) {
            leading()
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        // The 24dp box in the else branch is laid out even when the row is not selected. This
        // keeps the content width the same whether or not the mark appears.
        if (trailing != null) {
            Spacer(modifier = Modifier.width(12.dp))
            Box(contentAlignment = Alignment.Center) {
                trailing()
            }
        } else {
            // Check mark shown on the selected row
            Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                if (selected) {
                    Icon(
                        painter = painterResource(2131231223),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF2388FF)
                    )
                }
            }
        }
    }
}

/**
 * Holds the per-question state and routes every action to one of three paths: store the answer,
 * advance to the next question, or submit.
 */
@Composable
fun AskUserInputCard(
    payload: AskUserInputPayload,
    onSubmit: (String) -> Unit,
    onClose: () -> Unit
) {
    val questions = payload.questions
    val context = LocalContext.current
    // Keyed on payload, so a new payload resets the index to the first question. It also rebuilds
    // the answer list with one default entry per question, which keeps answers the same size as
    // questions.
    val currentIndex = remember(payload) { mutableIntStateOf(0) }
    val answers = remember(payload) {
        mutableStateListOf<AskUserInputAnswerState>().apply {
            repeat(questions.size) { add(AskUserInputAnswerState()) }
        }
    }
    val questionCount = questions.size
    // With no questions nothing is drawn. The remembered state above is still created first, so
    // the remember calls run in the same order on every composition.
    if (questionCount == 0) {
        return
    }

    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .clip(RoundedCornerShape(32.dp, 32.dp, 56.dp, 56.dp))
            .background(colorResource(2131099795))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .animateContentSize()
    ) {
        renderHeader(onClose)
        // The pager appears only when there are at least two questions. Its forward arrow goes
        // through goToNextQuestion, so moving forward past an unanswered question marks that
        // question skipped.
        if (questionCount > 1) {
            Spacer(modifier = Modifier.height(8.dp))
            renderPager(
                currentIndex = currentIndex.intValue,
                count = questionCount,
                onPrev = { currentIndex.intValue -= 1 },
                onNext = { goToNextQuestion(questionCount, answers, currentIndex) }
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        renderQuestion(
            question = questions[currentIndex.intValue],
            isLastQuestion = currentIndex.intValue == questionCount - 1,
            questionAnswerState = answers[currentIndex.intValue],
            onAnswerChange = { state ->
                val index = currentIndex.intValue
                if (index >= 0 && index < answers.size) {
                    answers[index] = state
                }
            },
            onOptionAnswerChange = { state ->
                val index = currentIndex.intValue
                if (index >= 0 && index < answers.size) {
                    answers[index] = state
                }
                // Multi-select questions wait for an explicit confirmation
                if (payload.questions[index].type != AskUserInputOptionType.MultiSelect) {
                    // A single-select option tap on a question other than the last moves straight
                    // to the next question. On the last question the new state is also written
                    // into a plain copy of the answers, and that copy is what submitAnswers checks
                    // and formats.
                    if (index < questionCount - 1) {
                        currentIndex.intValue = currentIndex.intValue + 1
                    } else {
                        val list = ArrayList(answers)
                        list[index] = state
                        submitAnswers(context, payload, onSubmit, currentIndex, list)
                    }
                }
            },
            onSkip = {
                val list = skipCurrentQuestion(currentIndex, answers)
                if (currentIndex.intValue < questionCount - 1) {
                    // Skip first marks the current entry skipped through skipCurrentQuestion. It
                    // then moves on, or, on the last question, submits the list that
                    // skipCurrentQuestion returned.
                    currentIndex.intValue = currentIndex.intValue + 1
                } else {
                    submitAnswers(context, payload, onSubmit, currentIndex, list)
                }
            },
            onConfirm = {
                if (currentIndex.intValue < questionCount - 1) {
                    // Before the last question, confirm acts like the pager's forward arrow.
                    goToNextQuestion(questionCount, answers, currentIndex)
                } else {
                    // On the last question, an unanswered entry is turned into a skipped one
                    // before submitting, so confirming an empty last question counts as skipping
                    // it rather than leaving a gap.
                    val list = if (!isAnswered(answers[currentIndex.intValue])) {
                        skipCurrentQuestion(currentIndex, answers)
                    } else {
                        answers
                    }
                    submitAnswers(context, payload, onSubmit, currentIndex, list)
                }
            }
        )
    }
}

/**
 * Advances one question and marks the question being left as skipped if it has no answer. Example:
 * with 3 questions, index 0 and an empty entry, entry 0 becomes skipped and the index becomes 1.
 * At the last index it returns with no change.
 */
fun goToNextQuestion(
    count: Int,
    answers: SnapshotStateList<AskUserInputAnswerState>,
    currentIndex: MutableIntState
) {
    if (currentIndex.intValue >= count - 1) {
        return
    }
    if (!isAnswered(answers[currentIndex.intValue])) {
        skipCurrentQuestion(currentIndex, answers)
    }
    currentIndex.intValue = currentIndex.intValue + 1
}

/**
 * Clears the chosen options and the custom flag and sets skipped, but keeps the typed text, so the
 * text is still in the field if the user returns. The skipped state is written into the shared
 * list and also returned in a plain copy.
 */
fun skipCurrentQuestion(
    currentIndex: MutableIntState,
    answers: SnapshotStateList<AskUserInputAnswerState>
): MutableList<AskUserInputAnswerState> {
    // The returned copy is taken before the shared list is updated, so the skipped entry is set in
    // the copy by hand as well.
    val list = answers.toMutableList()
    list[currentIndex.intValue] = answers[currentIndex.intValue].copy(
        answers = emptySet(),
        isCustom = false,
        skipped = true
    )
    val index = currentIndex.intValue
    val skippedState = list[currentIndex.intValue]
    if (index >= 0 && index < answers.size) {
        answers[index] = skippedState
    }
    return list
}

/**
 * Validates and formats the answers; it does not hide the sheet or reset the state.
 */
fun submitAnswers(
    context: Context,
    data: AskUserInputPayload,
    onSubmit: (String) -> Unit,
    currentIndex: MutableIntState,
    answers: List<AskUserInputAnswerState>
) {
    // An entry counts as missing when it is neither skipped nor answered in the sense of
    // isAnswered. A custom text made only of spaces is therefore still missing.
    val missingIndex = answers.indexOfFirst { state ->
        !state.skipped && !isAnswered(state)
    }

    // On a gap, the card jumps to the first missing question, a toast is shown, and nothing is
    // submitted. Example: answers [answered, missing, skipped] set the index to 1.
    if (missingIndex >= 0) {
        currentIndex.intValue = missingIndex
        val msg = context.getString(2132017762)
        showToast(context, msg)
        return
    }

    // Builds one block per question, in question order. A question whose entry is absent from
    // answers is left out.
    val resultsList = data.questions.mapIndexedNotNull { index, question ->
        val state = answers.getOrNull(index)

        // A skipped entry contributes no parts even if it still holds typed text from before it
        // was skipped.
        val parts = if (state == null || state.skipped) {
            emptyList<String>()
        } else {
            buildList {
                addAll(state.answers)
                val customText = state.text.trim()
                // Chosen options come first, in the set's own order, and the trimmed custom text
                // follows them. The custom text is used only while isCustom is set.
                if (customText.isNotBlank() && state.isCustom) {
                    add(customText)
                }
            }
        }

        if (parts.isNotEmpty() || state != null && state.skipped) {
            // Parts are joined with "、". A skipped question has no parts, which gives "A:" with no
            // trailing space. For example, options {"Red", "Blue"} plus custom "Green" give "Q:
            // Color?\nA: Red、Blue、Green". Line breaks inside the question or an answer are kept
            // as they are.
            val answerText = parts.joinToString("、").takeIf { it.isNotEmpty() }
            val suffix = answerText?.let { " $it" } ?: ""
            "Q: ${question.question}\nA:$suffix"
        } else {
            null
        }
    }

    // The blocks are separated by single line breaks. Example: "Q: A?\nA: Yes" and "Q: B?\nA:"
    // join as "Q: A?\nA: Yes\nQ: B?\nA:". onSubmit is not called when the joined text is blank.
    val finalResultText = resultsList.joinToString("\n")

    if (finalResultText.isNotBlank()) {
        onSubmit(finalResultText)
    }
}

/**
 * Leading icon for the custom-answer row on questions that are not multi-select. It draws a tinted
 * 16dp icon on a faint 24dp circle.
 */
@Composable
fun renderInfoIcon(iconRes: Int) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(2131099920)
        )
    }
}

/**
 * Numbered badge drawn in the same faint circle as renderInfoIcon.
 */
@Composable
fun renderOptionNumber(text: String) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colorResource(2131099920),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Trailing button that the custom-answer row uses to clear its text.
 */
@Composable
fun renderCloseButton(onClose: () -> Unit) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .clickable { onClose() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(2131231483),
            contentDescription = stringResource(2132018325),
            modifier = Modifier.fillMaxSize(0.8f),
            tint = colorResource(2131099922)
        )
    }
}

/**
 * Custom-answer row. It holds a text field, a leading icon or checkbox, and a trailing control
 * that depends on the question type. Every text change goes through onAnswerChange, so it is
 * stored without moving to another question.
 */
@Composable
fun renderCustomAnswer(
    type: AskUserInputOptionType,
    questionAnswerState: AskUserInputAnswerState,
    onAnswerChange: (AskUserInputAnswerState) -> Unit,
    isSingleSelect: Boolean,
    onSkip: () -> Unit,
    onConfirm: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val isMultiSelect = type == AskUserInputOptionType.MultiSelect
    // hasText ignores surrounding spaces. The row shows as chosen only when isCustom is set and
    // such text exists.
    val hasText = questionAnswerState.text.trim().isNotEmpty()
    val isCustom = questionAnswerState.isCustom && hasText

    // For single-select questions the trailing slot holds the skip/confirm button, which confirms
    // once trimmed text exists. Other types get a clear button whenever the raw text is non-empty,
    // even if it is only spaces. The clear button empties the field and keeps focus on it.
    val trailing: (@Composable () -> Unit)? = if (isSingleSelect) {
        { renderActionButton(hasText, onSkip, onConfirm) }
    } else if (questionAnswerState.text.isNotEmpty()) {
        {
            renderCloseButton {
                updateCustomText(type, questionAnswerState, onAnswerChange, "")
                focusRequester.requestFocus()
            }
        }
    } else {
        null
    }

    // Only multi-select questions with text get a separate checkbox tap. That tap toggles the
    // custom answer without focusing the field, while a tap on the rest of the row also focuses
    // it.
    val onLeadingClick: (() -> Unit)? = if (isMultiSelect && hasText) {
        { onCustomRowClick(focusRequester, hasText, type, questionAnswerState, onAnswerChange, false) }
    } else {
        null
    }

    // The field is single-line only for single-select questions, and the keyboard's Done action
    // just clears focus.
    renderItemRow(
        leading = {
            if (isMultiSelect) {
                renderCheckbox(isCustom)
            } else {
                renderInfoIcon(2131231237)
            }
        },
        selected = !isMultiSelect && isCustom,
        trailing = trailing,
        onClick = { onCustomRowClick(focusRequester, hasText, type, questionAnswerState, onAnswerChange, true) },
        onLeadingClick = onLeadingClick,
        content = {
            BasicTextField(
                value = questionAnswerState.text,
                onValueChange = { updateCustomText(type, questionAnswerState, onAnswerChange, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                singleLine = isSingleSelect,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
            )
        }
    )
}

/**
 * Focus is requested before the text check, so tapping an empty custom row still opens the
 * keyboard for typing.
 */
fun onCustomRowClick(
    focusRequester: FocusRequester,
    hasText: Boolean,
    type: AskUserInputOptionType,
    questionAnswerState: AskUserInputAnswerState,
    onAnswerChange: (AskUserInputAnswerState) -> Unit,
    requestFocus: Boolean
) {
    if (requestFocus) {
        focusRequester.requestFocus()
    }
    // With no text there is nothing to select, so the state is left unchanged.
    if (!hasText) {
        return
    }
    // Multi-select toggles the custom answer and keeps the options already chosen. Other types
    // make the custom answer the only answer by clearing the options.
    val newState = when (type) {
        AskUserInputOptionType.MultiSelect -> questionAnswerState.copy(
            isCustom = !questionAnswerState.isCustom,
            skipped = false
        )
        else -> questionAnswerState.copy(answers = emptySet(), isCustom = true, skipped = false)
    }
    onAnswerChange(newState)
}

/**
 * Called on every keystroke and by the clear button, always with the full new text.
 */
fun updateCustomText(
    type: AskUserInputOptionType,
    questionAnswerState: AskUserInputAnswerState,
    onAnswerChange: (AskUserInputAnswerState) -> Unit,
    text: String
) {
    // isCustom follows whether the trimmed text is non-empty. So "  " leaves isCustom false, while
    // " red " sets it true and keeps the spaces in the stored text.
    val hasText = text.trim().isNotEmpty()
    // For types other than multi-select, typing replaces any chosen option with the custom text.
    // Multi-select keeps the options alongside the text.
    val newState = when (type) {
        AskUserInputOptionType.MultiSelect -> questionAnswerState.copy(
            text = text,
            isCustom = hasText,
            skipped = false
        )
        else -> questionAnswerState.copy(
            answers = emptySet(),
            text = text,
            isCustom = hasText,
            skipped = false
        )
    }
    onAnswerChange(newState)
}

/**
 * Title row with an icon, a one-line ellipsized title and a close icon, followed by a divider.
 * Only the close icon is clickable, and it calls onClose.
 */
@Composable
fun renderHeader(onClose: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 12.dp)) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.BackHand,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.8f),
                    tint = colorResource(2131099920)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(2132017765),
                modifier = Modifier.weight(1f),
                color = colorResource(2131099920),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                painter = painterResource(2131231483),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable { onClose() },
                tint = colorResource(2131099920)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider()
    }
}

/**
 * One pill button that does two jobs. When canSubmit is true it confirms and uses the accent
 * colors; otherwise it skips and uses a faint background. The label matches the action it
 * performs.
 */
@Composable
fun renderActionButton(
    canSubmit: Boolean,
    onSkip: () -> Unit,
    onConfirm: () -> Unit
) {
    val backgroundColor = if (canSubmit) {
        colorResource(2131099779)
    } else {
        colorResource(2131099920).copy(alpha = 0.1f)
    }
    val contentColor = if (canSubmit) {
        colorResource(2131100965)
    } else {
        colorResource(2131099920)
    }
    Box(
        modifier = Modifier
            .height(34.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable { if (canSubmit) onConfirm() else onSkip() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        val fontSize = 12.sp
        Text(
            text = if (canSubmit) stringResource(2132018371) else stringResource(2132017764),
            color = contentColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = fontSize,
            maxLines = 1
        )
    }
}

/**
 * Round checkbox. When checked it is a filled circle with a mark; otherwise it is an outlined
 * circle.
 */
@Composable
fun renderCheckbox(checked: Boolean) {
    val checkedColor = colorResource(2131099779)
    val borderColor = colorResource(2131099923)
    Box(
        modifier = Modifier
            .size(22.dp)
            .clip(CircleShape)
            .then(
                if (checked) {
                    Modifier.background(checkedColor)
                } else {
                    Modifier.border(1.2.dp, borderColor, CircleShape)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Icon(
                painter = painterResource(2131231223),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(2131100965)
            )
        }
    }
}

/**
 * Multi-select options show their state in a checkbox, so the row's trailing mark is used only for
 * other types. Those types show a 1-based number instead, so index 0 shows "1".
 */
@Composable
fun renderOption(
    index: Int,
    option: String,
    type: AskUserInputOptionType,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val isMultiSelect = type == AskUserInputOptionType.MultiSelect
    renderItemRow(
        leading = {
            if (isMultiSelect) {
                renderCheckbox(isSelected)
            } else {
                renderOptionNumber((index + 1).toString())
            }
        },
        selected = isSelected && !isMultiSelect,
        onClick = onClick,
        content = {
            Text(text = option)
        }
    )
}

/**
 * Shows the position as "index+1/count", for example "2/5" for index 1 of 5. Each arrow is
 * disabled at its end of the range.
 */
@Composable
fun renderPager(
    currentIndex: Int,
    count: Int,
    onPrev: () -> Unit,
    onNext: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderNavArrow(enabled = currentIndex > 0, forward = false, onClick = onPrev)
        Text(
            text = "${currentIndex + 1}/$count",
            color = colorResource(2131099921),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        renderNavArrow(enabled = currentIndex < count - 1, forward = true, onClick = onNext)
    }
}

/**
 * A disabled arrow fades to 0.3 alpha and its clickable is turned off, so onClick fires only while
 * enabled.
 */
@Composable
fun renderNavArrow(
    enabled: Boolean,
    forward: Boolean,
    onClick: () -> Unit
) {
    val alphaState = animateFloatAsState(if (enabled) 1.0f else 0.3f)

    Box(
        modifier = Modifier.size(36.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer { alpha = alphaState.value }
                .fillMaxSize(0.72f)
                .clip(CircleShape)
                .background(colorResource(2131099921))
                .clickable(enabled = enabled) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The back arrow reuses the forward icon turned 180 degrees.
            Icon(
                painter = painterResource(2131231156),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer { rotationZ = if (forward) 0f else 180f }
                    .fillMaxSize(0.64f),
                tint = colorResource(2131100965)
            )
        }
    }
}

/**
 * Draws one question with its options, the custom-answer row and an optional full-width confirm
 * button. Option taps go to onOptionAnswerChange and text edits go to onAnswerChange.
 */
@Composable
fun renderQuestion(
    question: AskUserInputQuestion,
    isLastQuestion: Boolean,
    questionAnswerState: AskUserInputAnswerState,
    onAnswerChange: (AskUserInputAnswerState) -> Unit,
    onOptionAnswerChange: (AskUserInputAnswerState) -> Unit,
    onSkip: () -> Unit,
    onConfirm: () -> Unit
) {
    val type = question.type
    val isSingleSelect = type == AskUserInputOptionType.SingleSelect
    // Multi-select can always confirm. Other types can confirm only on the last question with a
    // non-blank custom answer chosen.
    val canSubmit = when (type) {
        AskUserInputOptionType.MultiSelect -> true
        else -> isLastQuestion && questionAnswerState.isCustom && questionAnswerState.text.trim().isNotEmpty()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.large)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = question.question,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            color = colorResource(2131099920),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))

        question.options.forEachIndexed { index, option ->
            val isSelected = questionAnswerState.answers.contains(option)
            renderOption(index, option, type, isSelected) {
                // Multi-select adds or removes the tapped option and keeps the custom flag. Other
                // types replace the set with just this option and drop the custom answer.
                val newState = if (question.type == AskUserInputOptionType.MultiSelect) {
                    questionAnswerState.copy(
                        answers = if (option in questionAnswerState.answers) {
                            questionAnswerState.answers - option
                        } else {
                            questionAnswerState.answers + option
                        },
                        skipped = false
                    )
                } else {
                    questionAnswerState.copy(answers = setOf(option), isCustom = false, skipped = false)
                }
                onOptionAnswerChange(newState)
            }
            Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                HorizontalDivider()
            }
        }

        // The custom-answer row appears after the options for every question type.
        renderCustomAnswer(type, questionAnswerState, onAnswerChange, isSingleSelect, onSkip, onConfirm)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .animateContentSize()
        ) {
            // Single-select questions use the pill button in the custom row instead of this
            // button. So it appears for multi-select questions, and for other non-single types
            // only when canSubmit holds.
            if (canSubmit && !isSingleSelect) {
                Spacer(modifier = Modifier.height(12.dp))
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2132018371),
                    backgroundColor = colorResource(2131099779),
                    onClick = onConfirm
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * True when at least one option is chosen, or when a custom answer is selected whose text is not
 * blank after trimming.
 */
fun isAnswered(state: AskUserInputAnswerState): Boolean {
    return state.answers.isNotEmpty() ||
            (state.isCustom && state.text.trim().isNotEmpty())
}
