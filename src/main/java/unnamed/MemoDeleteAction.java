/*
 * Handles a delete request for a memo. It resets a loading flag and, if the memo has an id, opens
 * a confirmation dialog. The dialog's confirm action is a MemoDeleteConfirmation that holds the
 * confirm state, the scope, the view model, the id and the context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import com.lorleto.prirelia.R;

public final class MemoDeleteAction implements Function0 {
    public final MutableState loadingState;
    public final MemoSource memo;
    public final Context context;
    public final MutableState confirmState;
    public final CoroutineScope scope;
    public final NoteDetailViewModel navigator;

    public MemoDeleteAction(MutableState mutableState, MemoSource memoSource, Context context, MutableState mutableState2, CoroutineScope coroutineScope2, NoteDetailViewModel noteDetailViewModel) {
        this.loadingState = mutableState;
        this.memo = memoSource;
        this.context = context;
        this.confirmState = mutableState2;
        this.scope = coroutineScope2;
        this.navigator = noteDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared first, so it is reset even when the memo has no id.
        this.loadingState.setValue(Boolean.FALSE);
        String memoId = this.memo.getMemoId();
        if (memoId == null) {
            return Unit.INSTANCE;
        }
        Context context = this.context;
        String title = context.getString(R.string.delete);
        String message = StringResolver2.resolveString(R.string.delete_recording_confirm, title, context);
        String confirmText = context.getString(R.string.delete);
        String cancelText = StringResolver2.resolveString(R.string.cancel, confirmText, context);
        // The deletion is deferred to this callback, which the dialog receives along with the
        // strings. The null and 864 fill the helper's remaining arguments.
        MemoDeleteConfirmation onConfirm = new MemoDeleteConfirmation(this.confirmState, this.scope, this.navigator, memoId, context);
        AlertDialogHelper.showConfirmDialogWithDefaults(context, title, message, confirmText, cancelText, onConfirm, null, 864);
        return Unit.INSTANCE;
    }
}
