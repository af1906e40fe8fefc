package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.note.search.SearchActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The home page's own layer, the "note_compose_page" popup (written from its call in
 * NotePageContent, its parameters and the home page's other forms, HomeScreenComposables' toolbar
 * buttons and openSearch): over the feed, the search, and the more button, which asks the main
 * screen for its add menu as its more-menu request does (homeMoreMenuTrigger); the image sheet while
 * the importer waits. The call's toolbar, editor, attachment, input, option and page states stand in
 * no form of NoteViewModel2 (//w); its media selector (the sheet's add button) and dialog key (the
 * new-version intro) wait with what uses them.
 */
@Composable
internal fun NoteComposePage(uriImporter: UriImporter, noteViewModel: NoteViewModel2, scope: CoroutineScope, context: Context) {
    Box(Modifier.fillMaxSize()) {
        Row(Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            IconButton({ openSearch(context, noteViewModel) }) {
                Icon(Icons.Filled.Search, stringResource(R.string.search_notes_hint), tint = colorResource(R.color.text_primary))
            }
            IconButton({ (context as MainActivity).homeMoreMenuTrigger.value++ }) {
                Icon(Icons.Filled.MoreVert, stringResource(R.string.home_more), tint = colorResource(R.color.text_primary))
            }
        }
        NoteImageSheet(uriImporter, scope, context)
    }
}

/**
 * The notes' search (the other form's HomeScreenComposables.openSearch): kept to the folder on
 * screen (a topic of type 1) or to the unfiled notes; any other list searches them all.
 */
internal fun openSearch(context: Context, viewModel: NoteViewModel2) {
    Analytics3.logEvent(context, "home_search_click", emptyMap())
    val intent = Intent(context, SearchActivity::class.java)
    when (val current = viewModel.listSource.value) {
        is ListItem.ByTopic -> if (current.topic.type == 1) intent.putExtra("searchFolderId", current.topic.id)
        ListItem.Unfiled -> intent.putExtra("searchUnfiled", true)
        else -> {}
    }
    context.startActivity(intent)
}

/** The add menu row's word for its kind (ItemKind's label providers stand nowhere). */
internal fun itemKindLabel(kind: ItemKind): Int = when (kind) {
    ItemKind.Record -> R.string.home_add_record
    ItemKind.Type -> R.string.home_add_text
    ItemKind.File -> R.string.home_add_file
    ItemKind.Sketch -> R.string.home_add_sketch
    ItemKind.Scan -> R.string.home_add_scan
    ItemKind.DeviceAudio -> R.string.home_add_device_audio
    ItemKind.Link -> R.string.home_add_link
    ItemKind.Image -> R.string.home_add_image
    else -> R.string.home_add_camera
}
