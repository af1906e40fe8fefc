/*
 * Composable content that calls il0.a, driven by the expanded state, with a width between 220 and
 * 300 and a remembered composable lambda that shows SyncFilterContent. It skips when the changed
 * flags allow it. Otherwise it passes the captured states and callbacks down to SyncFilterContent
 * unchanged.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleCardLambda implements Function2 {
    public final MutableState expanded;
    public final Context context;
    public final MutableState contentState;
    public final SearchFilter searchFilter;
    public final Function1 firstCallback;
    public final FilterState filterState;
    public final Function1 secondCallback;

    /**
     * Parameter order differs from field order: callers pass filterState first and context last.
     */
    public ToggleCardLambda(FilterState filterState, SearchFilter searchFilter, Function1 firstCallback, Function1 secondCallback, MutableState expanded, MutableState contentState, Context context) {
        this.expanded = expanded;
        this.context = context;
        this.contentState = contentState;
        this.searchFilter = searchFilter;
        this.firstCallback = firstCallback;
        this.filterState = filterState;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MutableState expanded = this.expanded;
            // Reading expanded here ties this content to that state, so a change to it recomposes
            // this lambda.
            boolean zBooleanValue = (Boolean) expanded.getValue();
            Object objP = composer.rememberedValue();
            // The ThunkRunner is created once, when the slot is empty, and never rebuilt, because
            // it captures only the expanded state object itself.
            if (objP == Composer.Companion.getEmpty()) {
                objP = new ThunkRunner(expanded, 1);
                composer.updateRememberedValue(objP);
            }
            // 793275700 keys the remembered composable lambda, and 1573296 and 56 are passed to
            // il0.a as given.
            il0.a(zBooleanValue, (Function0) objP, ComposeUnits.widthIn(Modifier.Companion, 220.0F, 300.0F), 0L, null, null, ComposableLambdaKt.rememberComposableLambda(793275700, true, new SyncFilterContent(this.filterState, this.searchFilter, this.firstCallback, this.secondCallback, this.contentState, expanded, this.context), composer, 0), composer, 1573296, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
