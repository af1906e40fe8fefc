/*
 * A no-argument callback whose index picks one of three actions on an untyped target. Index 0
 * launches the application's startup coroutine, index 1 requests permissions on a fragment using
 * its stored grant callback, and any other index sets a boolean state to true. The target must
 * have the type matching the index, or the cast fails.
 */
package unnamed;

import com.lorleto.prirelia.MainApplication;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainInitTask implements Function0 {
    public final Object target;
    public final int index;

    public MainInitTask(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            case 0:
                MainApplication mainApplication = (MainApplication) target;
                int stable = MainApplication.stable;
                BuildersKt.launch(mainApplication, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainApplication.StartupBlock(mainApplication, null));
                break;
            case 1:
                RingPermissionFragment ringPermissionFragment = (RingPermissionFragment) target;
                Function0<Unit> thunkCallback = ringPermissionFragment.onGranted;
                // Permissions are requested only after a grant callback has been set; when it is
                // null the call is skipped.
                if (thunkCallback != null) {
                    ringPermissionFragment.requestPermissions(thunkCallback);
                }
                break;
            default:
                ((MutableState) target).setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
