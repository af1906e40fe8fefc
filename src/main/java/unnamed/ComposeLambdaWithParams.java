/*
 * Compose restart lambda that captures every argument of one ChatHistorySheet call and replays
 * that call when Compose invokes it with a Composer. Besides the UI values, it keeps three flag
 * ints from the original call. invoke recomputes two of the flag ints before passing them on and
 * forwards the third unchanged. The only input taken from the call itself is the Composer.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.lorleto.prirelia.common.ui.ask.AskChatHistorySheetUIKt;

public final class ComposeLambdaWithParams implements Function2 {
    /**
     * Passed on unchanged as the last flags argument of ChatHistorySheet.
     */
    public final int defaultFlags;
    /**
     * Gets bit 0 set and is then run through updateChangedFlags to form the first flags argument.
     */
    public final int changedFlags;

    public final boolean isReadOnly;

    /**
     * Run through updateChangedFlags without setting bit 0, forming the second flags argument.
     */
    public final int unchangedFlags;
    public final boolean isLoading;

    public final boolean isEnabled;

    public final ChatHistoryState colors;
    public final boolean isChecked;
    public final Function1 onDismiss;
    public final Function1 onClick;

    public final List items;

    public final CoroutineScope scope;
    public final BillingItemLoader state;

    public final Modifier modifier;
    public final Context context;

    public ComposeLambdaWithParams(Modifier uiModifier, List list, boolean z, boolean z2, boolean z3, boolean z4, Function1 singleParamCallback, ChatHistoryState chatHistoryState, Context context, CoroutineScope coroutineScope, BillingItemLoader billingItemLoader, Function1 singleParamCallback2, int i, int i2, int i3) {
        this.modifier = uiModifier;
        this.items = list;
        this.isChecked = z;
        this.isEnabled = z2;
        this.isLoading = z3;
        this.isReadOnly = z4;
        this.onClick = singleParamCallback;
        this.colors = chatHistoryState;
        this.context = context;
        this.scope = coroutineScope;
        this.state = billingItemLoader;
        this.onDismiss = singleParamCallback2;
        this.changedFlags = i;
        this.unchangedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Modifier uiModifier = this.modifier;
        List list = this.items;
        boolean z = this.isChecked;
        boolean z2 = this.isEnabled;
        boolean z3 = this.isLoading;
        boolean z4 = this.isReadOnly;
        Function1 singleParamCallback = this.onClick;
        ChatHistoryState chatHistoryState = this.colors;
        Context context = this.context;
        CoroutineScope coroutineScope = this.scope;
        BillingItemLoader billingItemLoader = this.state;
        Function1 singleParamCallback2 = this.onDismiss;
        // Sets bit 0 before updating, the bit Compose uses to force the restarted call to run
        // rather than skip on unchanged inputs.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.unchangedFlags;
        int i2 = this.defaultFlags;
        int b2 = RecomposeScopeImplKt.updateChangedFlags(i);
        // Arguments go back in their original order, followed by the composer and the three flag
        // values.
        AskChatHistorySheetUIKt.ChatHistorySheet(uiModifier, list, z, z2, z3, z4, singleParamCallback, chatHistoryState, context, coroutineScope, billingItemLoader, singleParamCallback2, composer, b, b2, i2);
        return Unit.INSTANCE;
    }
}
