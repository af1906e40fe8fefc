package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;
import com.lorleto.prirelia.common.ui.ask.AskSourceSheetKt;

public final class ConfirmAction implements ThunkCallback {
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
        if (AskSourceSheetKt.tryOpenDocument(context, protocolBinding)) {
            return UnitValue.UNIT;
        }

        NoteOpener.open(note, context);
        return UnitValue.UNIT;
    }
}
