/*
 * Function that, when invoked with a CompositionScope, registers a GuideDismissalListener built
 * from the held preferences, scheduler and dispatcher on those preferences. It returns a
 * PrefsListenerHandle that pairs the preferences with that listener.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;

public final class PrefsChangeFlowFactory implements Function1 {
    public final PrefsHandler dispatcher;
    public final PrefsHandler scheduler;
    public final SharedPreferences prefs;

    public PrefsChangeFlowFactory(SharedPreferences prefs, PrefsHandler scheduler, PrefsHandler dispatcher) {
        this.prefs = prefs;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object scope) {
        ((CompositionScope) scope).getClass();
        final GuideDismissalListener listener = new GuideDismissalListener(this.prefs, this.scheduler, this.dispatcher);
        // SharedPreferences holds registered listeners weakly, so the listener needs a strong
        // reference elsewhere; it is handed to the returned handle.
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
        return new PrefsListenerHandle(this.prefs, listener);
    }
}
