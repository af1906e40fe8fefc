/*
 * Effect body that links a MutableState to SharedPreferences changes. On entry it registers a
 * change listener that writes into the state and returns a disposer holding the preferences and
 * that listener.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorleto.prirelia.common.ui.main.root.FullLanguagePrefDisposer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class PrefsListenerRegistrar implements Function1 {
    public final SharedPreferences preferences;
    public final MutableState state;

    public PrefsListenerRegistrar(SharedPreferences sharedPreferences, MutableState mutableState) {
        this.preferences = sharedPreferences;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((CompositionScope) obj).getClass();
        // A new listener is made each time the effect runs, and the returned disposer keeps a
        // strong reference to it.
        PrefsChangeListener prefsChangeListener = new PrefsChangeListener(this.state);
        SharedPreferences sharedPreferences = this.preferences;
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener);
        return new FullLanguagePrefDisposer(sharedPreferences, prefsChangeListener);
    }
}
