/*
 * Callback that stores each string it receives into BindEmailActivity.emailState, so the screen's
 * email state follows every new value.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.BindEmailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindEmailCallback implements Function1 {
    public final BindEmailActivity activity;

    public BindEmailCallback(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // getClass() throws NullPointerException on a null value before any state is written.
        str.getClass();
        BindEmailActivity bindEmailActivity = this.activity;
        int i = BindEmailActivity.stable;
        bindEmailActivity.emailState.setValue(str);
        return Unit.INSTANCE;
    }
}
