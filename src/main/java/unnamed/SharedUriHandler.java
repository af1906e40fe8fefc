/*
 * Handles a shared Uri. It fetches the current view model from the provider and, when one exists,
 * launches an import job on the activity's scope with the IO dispatcher. With no view model it
 * returns without doing anything.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SharedUriHandler implements Function1 {
    public final ValueSupplier provider;
    public final MainActivity activity;

    public SharedUriHandler(ValueSupplier provider, MainActivity activity) {
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Uri it = (Uri) p0;
        // getClass throws a NullPointerException for a null Uri before any work starts.
        it.getClass();
        NoteDetailViewModel viewModel = (NoteDetailViewModel) this.provider.invoke();
        if (viewModel == null) {
            return Unit.INSTANCE;
        }

        androidx.lifecycle.j coroutineScope = ViewModelUtils.getOrCreateScope(activity);
        CoroutineContext2 coroutineContext = DefaultStyles.primaryStyle;
        BuildersKt.launch(coroutineScope, IoDispatcher.instance, CoroutineStart.DEFAULT, new SharedUriImportJob(viewModel, it, null));

        return Unit.INSTANCE;
    }
}
