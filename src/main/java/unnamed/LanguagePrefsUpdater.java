/*
 * Zero-argument callback that applies a captured on/off choice. It sets the enabled state,
 * persists the same value under "chinese_enabled" in the "keyboard_full_language" preferences,
 * then sets the loading state to false.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguagePrefsUpdater
implements Function0 {
    public final Context context;
    public final MutableValue enabledState;
    public final MutableValue loadingState;
    public final boolean enabled;

    public LanguagePrefsUpdater(boolean bl, Context context, MutableValue mutableValue, MutableValue mutableValue2) {
        this.enabled = bl;
        this.context = context;
        this.enabledState = mutableValue;
        this.loadingState = mutableValue2;
    }

    @Override
    public final Object invoke() {
        MutableValue mutableState = this.enabledState;
        boolean bl = this.enabled;
        mutableState.setValue(bl);
        // apply() queues the write asynchronously, so the in-memory state is already updated
        // before the value reaches storage.
        this.context.getApplicationContext().getSharedPreferences("keyboard_full_language", 0).edit().putBoolean("chinese_enabled", bl).apply();
        // Loading is cleared only after the preference edit has been queued.
        Boolean loading = Boolean.FALSE;
        mutableState = this.loadingState;
        mutableState.setValue(loading);
        return Unit.INSTANCE;
    }
}
