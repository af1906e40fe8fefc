/*
 * Builds the note detail list by adding items to the renderer in a fixed order, which sets their
 * on-screen order. The order is a header, one row per note record, optional append and tags rows,
 * the conversation from renderConversation, an optional research item, and a shared trailing item.
 * Whether each optional row appears is decided when invoke runs, from the noteState, chatParams
 * and authState values read at that moment.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlinx.coroutines.CoroutineScope

class NoteDetailContent3(
    private val notes: List<NoteRecordItem>,
    private val noteState: MutableState,
    private val context: Context,
    private val chatParams: NoteDetailViewModel,
    private val inputState: PlaybackController,
    private val focusState: MutableState,
    private val scrollState: TtsSpeaker,
    private val isEditable: Boolean,
    private val isReadOnly: Boolean,
    private val authState: BooleanState,
    private val titleState: MutableState,
    private val actions: AutoSaveWorker,
    private val dialogState: MutableState,
    private val scope: CoroutineScope,
    private val lazyState: NoteDetailImageItems,
    private val content: Function1<Any?, Unit>,
    private val sheetState: LanguageOption?,
    private val onDelete: (String, String) -> Unit,
    private val onCopy: Function0<Unit>,
    private val onShare: Function0<Unit>,
    private val onExport: Function0<Unit>,
    private val noteId: String,
    private val noteIndex: Int
) : Function1<ComposeScope, Unit> {
    override fun invoke(renderer: ComposeScope) {
        renderer.addItem(
            composables = ComposableLambdaImpl(-121075573, true, { composer: Composer, i: Int ->
            NoteDetailHeaderItem(
                noteState,
                context,
                chatParams,
                titleState,
                actions,
                dialogState,
                scope,
                lazyState,
                content,
                composer,
                0
            )
            })
        )
        // Notes are added in list order without keys; an empty list adds nothing between the
        // header and the rows that follow.
        for (item in notes) {
            renderer.addItem(
                composables = ComposableLambdaImpl(-406755284, true, { composer: Composer, i: Int ->
                NoteDetailNoteItem(item, sheetState, chatParams, context, scope, noteState, onDelete, composer, 0)
                })
            )
        }
        val record = noteState.value
        // The append row, the only item here with a fixed key, appears only for a loaded note that
        // is not trashed; a null note skips it.
        if (record != null && record.isNotTrashed) {
            renderer.addItem(
                key = "note_detail_append",
                composables = ComposableLambdaImpl(-1349374320, true, { composer: Composer, i: Int ->
                NoteDetailAppendItem(onCopy, onShare, onExport, composer, 0)
                })
            )
        }
        val noteRecord = noteState.value
        // Tags appear only for state 0 or 3, and then only with non-empty text or at least one
        // audio entry; a null audioList counts as none, because null == false is false.
        if (noteRecord != null && (noteRecord.state == 0 || noteRecord.state == 3)) {
            if (!TextUtils.isEmpty(noteRecord.content) || noteRecord.audioList?.isEmpty() == false) {
                renderer.addItem(
                    composables = ComposableLambdaImpl(818446095, true, { composer: Composer, i: Int ->
                    NoteDetailTagsItem(noteRecord, noteId, noteIndex, context, scope, chatParams, composer, 0)
                    })
                )
            }
        }

        val askViewModel = chatParams.askViewModel
        // Title and folder name go to renderConversation only when content is "chat"; otherwise
        // both are passed as null.
        val title = if (chatParams.content == "chat") chatParams.title else null
        val folderName = if (chatParams.content == "chat") chatParams.folderName else null
        AskComposablesKt.renderConversation(
            renderer,
            context,
            askViewModel,
            "note_chat",
            inputState,
            focusState,
            scrollState,
            isEditable,
            title,
            folderName,
            isReadOnly
        )

        val contextBuilder = chatParams.askViewModel.contextBuilder
        // The research item appears only before any chat item exists, when the context builder
        // already holds items and the text read from authState's value is blank.
        if (chatParams.askViewModel.chatItems.isEmpty() && !contextBuilder.items.value.isEmpty() && ((authState.value as TextFieldValue).text.selection).isBlank()) {
            renderer.addItem(
                composables = ComposableLambdaImpl(-1230680839, true, { composer: Composer, i: Int ->
                NoteDetailResearchItem(contextBuilder, chatParams, context, composer, 0)
                })
            )
        }
        // Always added last, after any conversation items, as one shared item rather than a new
        // lambda.
        renderer.addItem(composables = NoteDetailSingletons.trailingItem)
    }
}
