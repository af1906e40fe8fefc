/*
 * Zero-argument callback that first tries to open the retrieval data's document in the given
 * context. Only if that returns false does it open the note instead, and it returns Unit in both
 * cases.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;
import com.lorleto.prirelia.common.ui.ask.AskSourceSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0 {
    public final AskAICompletionChoice.RetrievalData protocolBinding;
    public final Context context;
    public final NoteReference note;

    public ConfirmAction(AskAICompletionChoice.RetrievalData protocolBinding, Context context, NoteReference note) {
        this.protocolBinding = protocolBinding;
        this.context = context;
        this.note = note;
    }

    @Override
    public Object invoke() {
        final Context context = this.context;
        // A true result ends the call here, so opening the note is only a fallback.
        if (AskSourceSheetKt.tryOpenDocument(context, protocolBinding)) {
            return Unit.INSTANCE;
        }

        NoteOpener.open(note, context);
        return Unit.INSTANCE;
    }
}
