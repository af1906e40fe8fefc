/*
 * Compose restart lambda that re-runs ChatHistoryListPage with the history state, context, scope,
 * item loader, item callback and two actions captured at construction. It receives the composer
 * and a flag int, and returns Unit after the call.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lorleto.prirelia.common.ui.ask.AskChatHistorySheetUIKt;

/**
 * Each argument is held unchanged, so every restart renders the page with the same state objects
 * and callbacks.
 */
public final class StartupRunner implements Function2 {
    public final ChatHistoryState historyState;
    public final Context context;
    public final CoroutineScope scope;
    public final BillingItemLoader itemLoader;
    public final Function1 itemCallback;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    
    public StartupRunner(ChatHistoryState historyState, Context context, CoroutineScope scope, BillingItemLoader itemLoader, Function1 itemCallback, Function0 primaryAction, Function0 secondaryAction, int n) {
        this.historyState = historyState;
        this.context = context;
        this.scope = scope;
        this.itemLoader = itemLoader;
        this.itemCallback = itemCallback;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).getClass();
        // updateChangedFlags(1) keeps only the force bit, so the page body runs instead of being
        // skipped.
        final int b = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed in the order the page function declares them, with the composer and
        // flags last.
        AskChatHistorySheetUIKt.ChatHistoryListPage(this.historyState, this.context, this.scope, this.itemLoader, this.itemCallback, this.primaryAction, this.secondaryAction, (Composer)o, b);
        return Unit.INSTANCE;
    }
}
