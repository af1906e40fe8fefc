package unnamed

import android.content.Context
import android.text.TextUtils
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt

class NoteDetailContent3(
    private val notes: List<NoteRecordItem>,
    private val noteState: MutableState2,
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
    private val scope: CoroutineScope3,
    private val lazyState: NoteDetailImageItems,
    private val content: SingleParamCallback<Any?>,
    private val sheetState: LanguageOption?,
    private val onDelete: (String, String) -> Unit,
    private val onCopy: ThunkCallback<Unit>,
    private val onShare: ThunkCallback<Unit>,
    private val onExport: ThunkCallback<Unit>,
    private val noteId: String,
    private val noteIndex: Int
) : SingleParamCallback<ComposeScope> {
    /**
     * Items are added in a fixed order: header, one row per note, append, tags, conversation,
     * research, then the trailing item.
     */
    override fun invoke(renderer: ComposeScope) {
        renderer.addItem(
            composables = jic(-121075573, { composer: pzc, i: Int ->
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
            }, true)
        )
        for (item in notes) {
            renderer.addItem(
                composables = jic(-406755284, { composer: pzc, i: Int ->
                NoteDetailNoteItem(item, sheetState, chatParams, context, scope, noteState, onDelete, composer, 0)
                }, true)
            )
        }
        val record = noteState.value
        // The append row is shown only for a present note that is not trashed, under a fixed key.
        if (record != null && record.isNotTrashed) {
            renderer.addItem(
                key = "note_detail_append",
                composables = jic(-1349374320, { composer: pzc, i: Int ->
                NoteDetailAppendItem(onCopy, onShare, onExport, composer, 0)
                }, true)
            )
        }
        val noteRecord = noteState.value
        // Tags appear only for state 0 or 3, and only when the note has text or at least one audio
        // entry; a null audio list counts as none.
        if (noteRecord != null && (noteRecord.state == 0 || noteRecord.state == 3)) {
            if (!TextUtils.isEmpty(noteRecord.content) || noteRecord.audioList?.isEmpty() == false) {
                renderer.addItem(
                    composables = jic(818446095, { composer: pzc, i: Int ->
                    NoteDetailTagsItem(noteRecord, noteId, noteIndex, context, scope, chatParams, composer, 0)
                    }, true)
                )
            }
        }

        val askViewModel = chatParams.askViewModel
        // Title and folder name are passed only when content is "chat"; otherwise both are null.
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
        // Research is offered only before any chat item exists, when the context builder holds
        // items and the selection in authState's text field value is blank; the cast fails if
        // authState holds another type.
        if (chatParams.askViewModel.chatItems.isEmpty() && !contextBuilder.items.value.isEmpty() && StringUtils2.isBlank((authState.value as TextFieldValue).text.selection)) {
            renderer.addItem(
                composables = jic(-1230680839, { composer: pzc, i: Int ->
                NoteDetailResearchItem(contextBuilder, chatParams, context, composer, 0)
                }, true)
            )
        }
        // Always added, and always last.
        renderer.addItem(composables = NoteDetailSingletons.trailingItem)
    }
}
