/*
 * Effect body that registers a change listener holding the state on the given preferences. It
 * returns a disposable that carries the same preferences and listener.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class PreferenceListenerRegistrar implements Function1 {
    public final SharedPreferences preferences;
    public final MutableState stateHolder;

    public PreferenceListenerRegistrar(SharedPreferences sharedPreferences, MutableState mutableState) {
        this.preferences = sharedPreferences;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        CompositionScope scope = (CompositionScope) obj;
        PreferenceVersionListener preferenceVersionListener = new PreferenceVersionListener(this.stateHolder);
        SharedPreferences preferences = this.preferences;
        preferences.registerOnSharedPreferenceChangeListener(preferenceVersionListener);
        // The disposable receives the exact listener instance registered here, because
        // unregistering needs that same object.
        return new PrireLiaInputMethodService.PreferenceListenerDisposable(preferences, preferenceVersionListener);
    }
}
