/*
 * Clears the permission-request flag, then calls LaunchAskHelper.launchAsk with the captured
 * context and returns Unit. The flag is set to false before the launch call, so it is already
 * cleared even if that call throws.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction12 implements Function0 {

    public final Context $context;
    public final MutableState $showRequestPermission$delegate;

    public ResetFlagAction12(MutableState mutableState, Context context) {
        this.$showRequestPermission$delegate = mutableState;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$showRequestPermission$delegate.setValue(false);
        LaunchAskHelper.launchAsk(this.$context);
        return Unit.INSTANCE;
    }
}
