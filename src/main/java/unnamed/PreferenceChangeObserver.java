/*
 * Registers an AutoStopPreferenceListener, built from the digest-enabled state and the context, on
 * the given preferences, and returns a disposer holding both the preferences and that listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorleto.prirelia.common.ui.main.root.SmartSwitchPrefDisposer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class PreferenceChangeObserver implements Function1 {
    public final SharedPreferences $prefs;
    public final Context $context;
    public final MutableState $digestEnabled$delegate;

    public PreferenceChangeObserver(SharedPreferences sharedPreferences, Context context, MutableState mutableState) {
        this.$prefs = sharedPreferences;
        this.$context = context;
        this.$digestEnabled$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((CompositionScope) obj).getClass();
        // The scope argument is only null-checked before the listener is built.
        AutoStopPreferenceListener autoStopPreferenceListener = new AutoStopPreferenceListener(this.$digestEnabled$delegate, this.$context);
        SharedPreferences sharedPreferences = this.$prefs;
        sharedPreferences.registerOnSharedPreferenceChangeListener(autoStopPreferenceListener);
        // The disposer gets the same listener instance that was registered; Android's
        // SharedPreferences keeps listeners only weakly, so this reference also keeps it alive.
        return new SmartSwitchPrefDisposer(sharedPreferences, autoStopPreferenceListener);
    }
}
