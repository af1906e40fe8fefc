/*
 * Zero-argument callback that starts background work in the view model's coroutine scope and
 * returns at once, so the work stops if that scope is cancelled. The coroutine runs on the IO
 * dispatcher and executes mp1 with the captured context and share source.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ShowSharingHintAction implements Function0 {
    public final com.lorleto.prirelia.common.ui.ask.AskSheetViewModel sheetViewModel;
    public final Context appContext;
    public final h1x shareSource;

    public ShowSharingHintAction(com.lorleto.prirelia.common.ui.ask.AskSheetViewModel sheetViewModel, Context appContext, h1x shareSource) {
        this.sheetViewModel = sheetViewModel;
        this.appContext = appContext;
        this.shareSource = shareSource;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.sheetViewModel.scope;
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        // launch returns without waiting for the work. With the default start mode the coroutine
        // is scheduled immediately.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new mp1(this.appContext, this.shareSource, null));
        return Unit.INSTANCE;
    }
}
