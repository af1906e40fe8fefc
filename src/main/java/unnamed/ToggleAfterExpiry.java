/*
 * Callback that flips the $enabled Boolean, but only once the current time in milliseconds is
 * strictly past the $expireAt value; before that it does nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAfterExpiry implements Function0 {
    public final MutableState $enabled;
    public final MutableState $expireAt;

    public ToggleAfterExpiry(MutableState expireAt, MutableState enabled) {
        this.$expireAt = expireAt;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        Number number = (Number) this.$expireAt.getValue();
        // Strictly greater: with expireAt 1000, now 1000 leaves the state alone, and now 1001
        // turns true into false. Each later call flips it again.
        if (now > number.longValue()) {
            MutableState mutableState = this.$enabled;
            Boolean current = (Boolean) mutableState.getValue();
            mutableState.setValue(Boolean.valueOf(true ^ current.booleanValue()));
        }
        return Unit.INSTANCE;
    }
}
