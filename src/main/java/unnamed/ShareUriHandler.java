/*
 * Function that takes a Uri and gets the current note detail view model from the supplier. If a
 * model is present, it launches FavNoteRootExporter with the activity, the Uri and that model. The
 * job runs on IoDispatcher.instance in the scope ViewModelUtils gets or creates for the activity.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShareUriHandler implements Function1 {
    public final MainActivity activity;
    public final ValueSupplier provider;

    public ShareUriHandler(ValueSupplier provider, MainActivity mainActivity) {
        this.provider = provider;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object receiver) {
        Uri it = (Uri) receiver;
        // getClass throws NullPointerException for a null Uri before anything else runs.
        it.getClass();
        NoteDetailViewModel noteDetailViewModel = (NoteDetailViewModel) this.provider.invoke();
        // With no view model there is nothing to export, so the Uri is dropped.
        if (noteDetailViewModel == null) {
            return Unit.INSTANCE;
        }
        MainActivity mainActivity = this.activity;
        androidx.lifecycle.j scope = ViewModelUtils.getOrCreateScope(mainActivity);
        CoroutineDispatcherBase defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // The job is scheduled at once, and Unit is returned without waiting for it to finish.
        BuildersKt.launch(scope, IoDispatcher.instance, CoroutineStart.DEFAULT, new FavNoteRootExporter(mainActivity, it, noteDetailViewModel, null));
        return Unit.INSTANCE;
    }
}
