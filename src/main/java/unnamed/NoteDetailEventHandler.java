/*
 * One callback class serves two call sites, chosen by kind: kind 0 records a newly measured size
 * on a ScrollState, and every other kind launches the attaching of a list of URIs to the note
 * detail activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.IntSize;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NoteDetailEventHandler implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                ScrollState scrollState = (ScrollState) this.target;
                IntSize intSize = (IntSize) p1;
                // Clears the scrolling flag before storing the size, which is rebuilt from its
                // packed long value.
                scrollState.isScrolling.setValue(Boolean.FALSE);
                long j = intSize.packedValue;
                scrollState.size.setValue(new IntSize(j));
                return Unit.INSTANCE;
            default:
                NoteDetailComposeActivity noteDetailComposeActivity = (NoteDetailComposeActivity) this.target;
                List list = (List) p1;
                CallDeque<String> hashSet = NoteDetailComposeActivity.openNoteIds;
                CoroutineContext2 primaryStyle = DefaultStyles.primaryStyle;
                NoteDetailComposeActivity.AttachUrisCoroutine attachUrisCoroutine = new NoteDetailComposeActivity.AttachUrisCoroutine(noteDetailComposeActivity, list, null);
                // The attach work runs on the IO dispatcher with the activity as coroutine scope;
                // this returns Unit without waiting for it.
                BuildersKt.launch(noteDetailComposeActivity, IoDispatcher.instance, CoroutineStart.DEFAULT, attachUrisCoroutine);
                return Unit.INSTANCE;
        }
    }

    public NoteDetailEventHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
