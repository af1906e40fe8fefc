/*
 * Compose content lambda for the account page: each time the composer runs it, it either draws
 * AccountComposePage with a back callback that finishes the activity, or skips the whole group
 * when no input changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.account.AccountComposeActivity;
import com.lorleto.prirelia.common.ui.account.AccountComposeActivityKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable body of the account page: the page, its back arrow closing the screen. */
public final class AccountComposeContent implements Function2 {
    public final AccountComposeActivity activity;
    public final int kind;

    public AccountComposeContent(AccountComposeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) != 2 marks the inputs as possibly changed; when shouldExecute still says
        // no, skipToGroupEnd keeps the composer's groups in step without drawing the page.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onBack = () -> {
                activity.finish();
                return Unit.INSTANCE;
            };
            AccountComposeActivityKt.AccountComposePage(this.activity, onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
