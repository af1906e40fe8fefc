/*
 * Draws the image manager page: a top bar over a scrolling list of the note's items, with a rename
 * dialog laid over both while an image is being renamed. The items come from the note content of
 * the view model supplied by the current view-model owner. Selection mode, the checked items and
 * the image being renamed live in state kept across recompositions by remember. Deleting and
 * renaming go to the callbacks, and Add goes to the hosting activity's picker. While selecting,
 * the bar shows Cancel and Delete; otherwise it shows Select and Add.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity

/**
 * The image manager's page (the first commit lacks it; written from ImageManagerActivity's call):
 * the note's images and audio from the activity's view model, Add (the gallery, through the
 * activity's picker), Select to pick items, Delete of the picked ones ([onDeleteImages], with the
 * selection it empties), and Rename of an image's file name ([onRenameImage]).
 */
@Composable
fun ImageManagerScreen(
    noteId: String?,
    fromNoteDetail: Boolean,
    imageSource: String,
    onDeleteImages: (List<NoteItem>, NoteEditorState<NoteItem>) -> Unit,
    onRenameImage: (String, String) -> Unit,
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so every
    // recomposition works with the same ImageManagerViewModel instead of building a new one.
    val viewModel: ImageManagerViewModel = viewModel()
    // as? yields null when the context is not an ImageManagerActivity; Add then does nothing,
    // because every step of the launcher call below is null-checked.
    val activity = LocalContext.current as? ImageManagerActivity
    // Back goes through the dispatcher, so registered back callbacks run just as for the system
    // back gesture; with no owner, the arrow does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The selection holds both the selecting flag and the checked items, and it is handed to
    // onDeleteImages along with the items, so the callback can act on the selection after
    // deleting.
    val selection = remember { NoteEditorState<NoteItem>() }
    // This holds the image whose rename dialog is open; null keeps the dialog closed.
    val renaming = remember { mutableStateOf<NoteItem.ImageItem?>(null) }
    // Before any note content is loaded, the list is empty, which also leaves Select disabled.
    val items = viewModel.noteContentState.value?.images.orEmpty()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { backDispatcher?.onBackPressed() }) { Text("←") }
            Text(stringResource(R.string.image_manager_title), Modifier.weight(1f))
            if (selection.selecting.value) {
                TextButton(onClick = { selection.reset() }) { Text(stringResource(R.string.image_manager_cancel)) }
                // Delete is disabled while nothing is checked. It passes a new list copied from
                // the checked items, so later changes to the selection don't alter the list the
                // callback received.
                TextButton(enabled = selection.items.isNotEmpty(), onClick = { onDeleteImages(selection.items.toList(), selection) }) {
                    Text(stringResource(R.string.image_manager_delete))
                }
            } else {
                // Select only sets the flag; checkboxes then appear on every row.
                TextButton(enabled = items.isNotEmpty(), onClick = { selection.selecting.value = true }) { Text(stringResource(R.string.image_manager_select)) }
                // Add needs a note id, and the request asks the photo picker for images only.
                TextButton(enabled = noteId != null, onClick = {
                    activity?.imagePicker?.pickImagesLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }) { Text(stringResource(R.string.image_manager_add)) }
            }
        }
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Rows are tagged item_<index> and their checkboxes select_<index> by list position;
            // the third row, for example, is item_2 with checkbox select_2.
            itemsIndexed(items) { index, item ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("item_$index"), verticalAlignment = Alignment.CenterVertically) {
                    if (selection.selecting.value) {
                        Checkbox(
                            checked = item in selection.items,
                            onCheckedChange = { if (it) selection.items.add(item) else selection.items.remove(item) },
                            modifier = Modifier.testTag("select_$index"),
                        )
                    }
                    // Only image rows get a thumbnail and Rename. Audio rows show their title
                    // through a formatted string, and link and document rows show their title, or
                    // nothing when it is null.
                    when (item) {
                        is NoteItem.ImageItem -> {
                            // Coil loads the thumbnail asynchronously from the item's uri and
                            // crops it to fill a 72 dp square, with no content description.
                            Image(rememberAsyncImagePainter(item.uri), null, Modifier.size(72.dp), contentScale = ContentScale.Crop)
                            // The weighted spacer pushes Rename to the row's end.
                            Spacer(Modifier.weight(1f))
                            TextButton(onClick = { renaming.value = item }) { Text(stringResource(R.string.image_manager_rename)) }
                        }
                        is NoteItem.AudioItem -> Text(stringResource(R.string.image_manager_audio, item.title))
                        is NoteItem.LinkItem -> Text(item.title.orEmpty())
                        is NoteItem.DocumentItem -> Text(item.title.orEmpty())
                    }
                }
            }
        }
    }
    // The dialog is composed only while an image is being renamed.
    renaming.value?.let { image ->
        val name = remember(image) { mutableStateOf(image.remark) }
        // Dismissing, Cancel and Save all clear renaming. Only Save calls onRenameImage, passing
        // the image id and the edited text, which may be empty or unchanged.
        AlertDialog(
            onDismissRequest = { renaming.value = null },
            title = { Text(stringResource(R.string.image_manager_rename)) },
            text = { OutlinedTextField(name.value, { name.value = it }, Modifier.testTag("file_name")) },
            confirmButton = {
                TextButton(onClick = {
                    onRenameImage(image.id, name.value)
                    renaming.value = null
                }) { Text(stringResource(R.string.image_manager_save)) }
            },
            dismissButton = { TextButton(onClick = { renaming.value = null }) { Text(stringResource(R.string.image_manager_cancel)) } },
        )
    }
}
