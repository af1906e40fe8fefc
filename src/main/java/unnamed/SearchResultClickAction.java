/*
 * Handles a tap on a search result by opening the most specific target it can find, unless the
 * action is disabled. A valid retrieval URL wins and opens as a link. Failing that, a retrieval
 * whose field type is document and whose note and content ids are non-blank opens that document.
 * Failing that, the current note opens either in SearchChatActivity or through NoteOpener,
 * depending on useSearchChat, and with no usable target nothing happens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.data.protocols.Retrieval.RetrievalData;
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchResultClickAction implements Function1 {
    public final boolean isDisabled;
    public final ChatViewModel viewModel;
    public final Context context;
    public final boolean useSearchChat;

    public SearchResultClickAction(boolean z, ChatViewModel chatViewModel, Context context, boolean z2) {
        this.isDisabled = z;
        this.viewModel = chatViewModel;
        this.context = context;
        this.useSearchChat = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        String url2;
        String contentId;
        String noteId;
        if (this.isDisabled) {
            return Unit.INSTANCE;
        }
        ChatViewModel chatViewModel = this.viewModel;
        final Context context = this.context;
        final boolean z = this.useSearchChat;
        RetrievalData retrievalData3 = (RetrievalData) chatViewModel.retrievalState.getValue();
        if (retrievalData3 != null) {
            // A retrieval that fails CitationMapper.isValid skips the link step but can still
            // match as a document below.
            RetrievalData retrievalData4 = CitationMapper.isValid(retrievalData3) ? retrievalData3 : null;
            if (retrievalData4 != null && (url2 = retrievalData4.getUrl()) != null) {
                ShareUtilsKt.openLink(context, url2);
                return Unit.INSTANCE;
            }
        }
        RetrievalData retrievalData5 = (RetrievalData) chatViewModel.retrievalState.getValue();
        // Field type matching ignores case, so Document and DOCUMENT both qualify; blank ids count
        // as missing and fall through to the note step.
        if (retrievalData5 != null && StringsKt.equalsIgnoreCase(retrievalData5.getFieldType(), "document", true) && (contentId = retrievalData5.getContentId()) != null && (contentId = StringsKt.isBlank(contentId) ? null : contentId) != null && (noteId = retrievalData5.getNoteId()) != null) {
            if (StringsKt.isBlank(noteId)) {
                noteId = null;
            }
            if (noteId != null) {
                DocumentOpener.open(context, noteId, contentId);
                return Unit.INSTANCE;
            }
        }
        final NoteRecord currentNote = (NoteRecord) chatViewModel.noteState.getValue();
        if (currentNote != null) {
            if (z) {
                Intent intent = new Intent(context, (Class<?>) SearchChatActivity.class);
                // The note id travels as an intent extra.
                intent.putExtra("", currentNote.getId());
                context.startActivity(intent);
            } else {
                NoteOpener.open(currentNote, context);
            }
        }
        return Unit.INSTANCE;
    }
}
