/*
 * Turns a picked Uri into a background file attachment for a note. The work runs on the activity's
 * own coroutine scope and the IO dispatcher, and invoke returns without waiting for it.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity.AttachFileCoroutine;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class ImportUriHandler implements Function1 {
    public final NoteDetailComposeActivity activity;

    public ImportUriHandler(NoteDetailComposeActivity noteDetailComposeActivity) {
        this.activity = noteDetailComposeActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Uri; any other type throws ClassCastException.
        Uri uri2 = (Uri) o;
        TypedKey<String> key = NoteDetailComposeActivity.KEY;
        SchedulerDispatcher dispatcher = DispatcherRegistry.DEFAULT;
        NoteDetailComposeActivity noteDetailComposeActivity = this.activity;
        // AttachFileCoroutine receives the activity and the Uri.
        BuildersKt.launch(noteDetailComposeActivity, IoDispatcher.INSTANCE, CoroutineStart.DEFAULT, new AttachFileCoroutine(noteDetailComposeActivity, uri2, null));
        return Unit.INSTANCE;
    }
}
