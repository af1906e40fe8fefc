package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity
import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

@Composable
fun TodoDetailActionSheet(viewModel: TodoViewModel) {
    val context = LocalContext.current
    // The scope belongs to this composable, so work launched from the callbacks is cancelled when
    // the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val state = viewModel.detailSheetState
    TodoDetailDialog(
        state = state,
        onToggle = { item, done ->
            coroutineScope.launch {
                try {
                    // Only the completion write runs on the IO dispatcher. syncTodoList runs
                    // afterwards in the scope's own context, so the sync never starts before the
                    // write finishes.
                    withContext(Dispatchers.IO) {
                        viewModel.updateCompletion(item, done)
                    }
                    viewModel.syncTodoList()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure, from either the write or the sync, shows the same short
                    // sync_failed toast.
                    Toast.makeText(context, context.getString(R.string.sync_failed), Toast.LENGTH_SHORT).show()
                }
            }
        },
        onSubmit = { item, directive ->
            coroutineScope.launch {
                viewModel.todoHandler.sendTodoToAgent(item, directive)
            }
        },
        onOpen = { item, directive, note ->
            openTodoTarget(context, item, directive, note)
        },
        onEdit = { item ->
            openMarkdownEditor(context, item)
        },
    )
}

/**
 * The sheet is shown only while the state is visible and a selection exists, so a visible state
 * with no selected item keeps it hidden. Dismissing calls state.dismiss().
 */
@Composable
fun TodoDetailDialog(
    state: DialogState,
    onToggle: (TodoItem, Boolean) -> Unit,
    onSubmit: (TodoItem, AskDirective) -> Unit,
    onOpen: (TodoItem, AskDirective?, Note?) -> Unit,
    onEdit: (TodoItem) -> Unit,
) {
    val context = LocalContext.current
    val selection = state.firstValue.value
    val visible = state.isVisible.value && selection != null
    FlatActionSheet(
        visible = visible,
        onDismissRequest = { state.dismiss() },
    ) {
        TodoDetailContent(
            state = state,
            selection = selection,
            onSubmit = onSubmit,
            onToggle = onToggle,
            onOpen = onOpen,
            context = context,
            onEdit = onEdit,
        )
    }
}

@Composable
fun TodoDetailContent(
    state: DialogState,
    selection: TodoItem?,
    onSubmit: (TodoItem, AskDirective) -> Unit,
    onToggle: (TodoItem, Boolean) -> Unit,
    onOpen: (TodoItem, AskDirective?, Note?) -> Unit,
    context: Context,
    onEdit: (TodoItem) -> Unit,
) {
    val item = selection ?: return
    // A pending update's activePayload takes precedence over the selection, so every button acts
    // on that updated copy rather than on the originally selected item.
    val updatedItem = state.updateState.value?.activePayload ?: item
    // Completion depends only on completedAt being set. It drives the icon tint, the title colour
    // and the value passed to the toggle.
    val completed = updatedItem.completedAt != null
    val canSubmit = updatedItem.content.isBlank().not()
    // Open is enabled by a non-blank noteId or any targetType, the inputs openTodoTarget branches
    // on.
    val canOpen = updatedItem.noteId.isNotBlank() || updatedItem.targetType != null

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.DimenCommonLarge,
                top = Dimens.DimenCommonLarge,
                end = Dimens.DimenCommonLarge,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Passes the inverse of the current state, so a completed item is marked not done and
            // vice versa.
            IconButton(
                onClick = { onToggle(updatedItem, !completed) },
                modifier = Modifier.size(Dimens.DimenCommonLargeX),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_todo_check),
                    contentDescription = null,
                    tint = if (completed) colorResource(R.color.RedColor) else colorResource(R.color.DTextColorTertiary),
                    modifier = Modifier.size(Dimens.DimenCommonLargeX),
                )
            }

            BasisExtension(width = Dimens.DimenCommonTinyX)

            TextNotes(
                content = updatedItem.content,
                fontSize = Dimens.TextSizeLarge,
                fontWeight = FontWeight.Bold,
                textColor = if (completed) colorResource(R.color.DTextColorTertiary) else colorResource(R.color.DTextColorPrimary),
                maxLines = 2,
                modifier = Modifier.weight(1f),
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            StatusLabel(
                onClick = { onEdit(updatedItem) },
                contentDescription = context.getString(R.string.edit),
                icon = ImageVector.vectorResource(id = R.drawable.ic_edit),
            )

            BasisExtension(width = Dimens.DimenCommonSmall)

            StatusLabel(
                icon = ImageVector.vectorResource(id = R.drawable.ic_send_filled),
                contentDescription = null,
                iconSize = Dimens.DimenCommonLarge.value,
                onClick = { if (canSubmit) onSubmit(updatedItem, updatedItem.todoDirective()) },
            )

            BasisExtension(width = Dimens.DimenCommonSmall)

            StatusLabel(
                icon = ImageVector.vectorResource(id = R.drawable.ic_open),
                contentDescription = context.getString(R.string.open),
                iconSize = Dimens.DimenCommonLarge.value,
                onClick = {
                    if (canOpen) {
                        // A directive is built only when targetType is set, and its sourceId falls
                        // back to noteId. For example, a set targetType with a null sourceId and
                        // noteId "n1" yields sourceId "n1".
                        onOpen(
                            updatedItem,
                            updatedItem.targetType?.let { type ->
                                AskDirective(
                                    sourceType = type,
                                    sourceId = updatedItem.sourceId ?: updatedItem.noteId,
                                )
                            },
                            updatedItem.note,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Draws a 48dp circular clickable target with a centred white icon. The icon may be an ImageVector
 * or a Painter; any other type leaves the target empty but still clickable.
 */
@Composable
fun StatusLabel(
    icon: Any,
    contentDescription: String?,
    iconSize: Float = 22f,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.AllTransparent))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // iconSize is a plain Float converted to dp here, which is why callers pass Dimens values
        // through .value.
        when (icon) {
            is ImageVector -> Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize.dp),
                tint = colorResource(R.color.WhiteColor),
            )

            is Painter -> Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize.dp),
                tint = colorResource(R.color.WhiteColor),
            )
        }
    }
}

/**
 * Picks a destination in order, and the first match wins. An agent-session directive resumes that
 * AskActivity session; a note of type2 askAI opens SearchChatActivity; any other note opens
 * NoteDetailComposeActivity; a non-blank noteId resumes an AskActivity session with that id;
 * otherwise AskActivity starts with the content as its query.
 */
private fun openTodoTarget(
    context: Context,
    item: TodoItem,
    directive: AskDirective?,
    note: Note?,
) {
    when {
        directive?.sourceType == AskSourceType.AGENT_SESSION -> {
            AskActivity.ActivityLauncher.start(
                context,
                existingSessionId = directive.sourceId,
            )
        }

        note != null && note.type2 == "askAI" -> {
            val intent = Intent(context, SearchChatActivity::class.java)
            intent.putExtra("id", note.id)
            intent.putExtra("chatId", item.chatId)
            context.startActivity(intent)
        }

        note != null -> {
            val intent = Intent(context, NoteDetailComposeActivity::class.java)
            intent.putExtra("id", note.id)
            intent.putExtra("chatId", item.chatId)
            context.startActivity(intent)
        }

        item.noteId.isBlank().not() -> {
            AskActivity.ActivityLauncher.start(
                context,
                existingSessionId = item.noteId,
            )
        }

        else -> {
            // From the sheet, this branch is reached only with a non-agent targetType, a null note
            // and a blank noteId, because canOpen blocks the click when targetType is null and
            // noteId is blank.
            AskActivity.ActivityLauncher.start(
                context,
                prefilledQuery = item.content,
            )
        }
    }
}

/**
 * Opens the markdown editor prefilled with the item's content; only the text is passed, not the
 * item.
 */
private fun openMarkdownEditor(context: Context, item: TodoItem) {
    context.startActivity(Intent(context, AddMarkdownActivity::class.java).putExtra("a206_initial_content", item.content))
}
