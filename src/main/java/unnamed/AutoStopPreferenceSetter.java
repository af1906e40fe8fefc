/*
 * Callback that takes a Boolean, pushes it into a Compose state and stores it as the "enabled"
 * flag in the "keyboard_auto_stop" shared preferences, so the UI and the saved setting change
 * together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoStopPreferenceSetter implements Function1 {
    public final Context context;
    public final MutableState enabledState;

    public AutoStopPreferenceSetter(MutableState enabledState, Context context) {
        this.context = context;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and unboxing throw if the argument is not a non-null Boolean.
        Boolean value = (Boolean) obj;
        boolean enabled = value.booleanValue();
        // The state is updated first; apply() below only queues the disk write and does not wait
        // for it.
        this.enabledState.setValue(value);
        // The application context is used to open the preference file; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getApplicationContext().getSharedPreferences("keyboard_auto_stop", 0);
        sharedPreferences.edit().putBoolean("enabled", enabled).apply();
        return Unit.INSTANCE;
    }
}
