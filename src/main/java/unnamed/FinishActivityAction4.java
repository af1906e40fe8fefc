/*
 * Callback that closes a BindEmailActivity by calling finish on it when invoked.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.BindEmailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction4 implements Function0 {
    public final BindEmailActivity activity;

    public FinishActivityAction4(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override
    public final Object invoke() {
        // Reading the static REQUEST_ID makes sure BindEmailActivity's class is loaded; the value
        // itself is not used.
        int i = BindEmailActivity.REQUEST_ID;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
