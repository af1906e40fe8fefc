/*
 * Holds the arguments of one ChipRow call so the composition can run it again: invoke receives the
 * Composer and an int, then replays ChipRow with the stored view model, group, request id and
 * enabled flag.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskScreenContent3 implements Function2 {
    public final int changedFlags;
    public final ChatGroup group;
    public final boolean isEnabled;
    public final AskViewModel2 viewModel;
    public final long requestId;

    public AskScreenContent3(AskViewModel2 viewModel, ChatGroup group, long requestId, boolean isEnabled, int changedFlags) {
        this.viewModel = viewModel;
        this.group = group;
        this.requestId = requestId;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // The incoming int is only cast; the stored changedFlags, with the lowest bit forced on
        // and normalised, become the flag word for the replayed call.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AskComposablesKt.ChipRow(this.viewModel, this.group, this.requestId, this.isEnabled, composer, n);
        return Unit.INSTANCE;
    }
}
