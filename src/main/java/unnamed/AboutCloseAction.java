/*
 * Kotlin no-argument callback that finishes the given AboutComposeActivity when invoked and
 * returns Unit, so it can be passed wherever a Function0 close action is expected.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.AboutComposeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutCloseAction implements Function0 {

    public final AboutComposeActivity activity;

    public AboutCloseAction(AboutComposeActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.ThunkCallback
    public Object invoke() {
        int noFlags = AboutComposeActivity.NO_FLAGS;
        // The activity reference is fixed at construction, so each invocation finishes that same
        // instance.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
