/*
 * A zero-argument callback whose behavior depends on id. Id 0 sets a boolean state to false. Id 1
 * builds an item source from the function stored in a state. Any other id finishes the captured
 * activity.
 */
package unnamed;

import android.app.Activity;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsHuaweiWatchActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function0 {
    public final int id;
    public final Object argument;

    public MultiActionLambda(Object obj, int i) {
        this.id = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object argument = this.argument;
        switch (id) {
            case 0:
                ((MutableState) argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                MutableState state = (MutableState) argument;
                // The state is read at call time, so each call wraps whatever function is stored
                // then.
                return new ItemSource((Function1) state.getValue());
            }
            default: {
                Activity activity = (SettingsHuaweiWatchActivity) argument;
                int i = SettingsHuaweiWatchActivity.stability;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
