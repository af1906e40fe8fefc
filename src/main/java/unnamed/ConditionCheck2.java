/*
 * Evaluates to true only when all three conditions hold: the store's value for the key, with a
 * missing key read as 0, equals expectedValue; versionCounter equals expectedVersion; and the
 * predicate returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConditionCheck2 implements Function0 {
    public final BleController store;
    public final String key;
    public final long expectedValue;
    public final long expectedVersion;
    public final Function0 predicate;

    public ConditionCheck2(BleController bleController, String str, long j, long j2, Function0 thunkCallback) {
        this.store = bleController;
        this.key = str;
        this.expectedValue = j;
        this.expectedVersion = j2;
        this.predicate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        BleController bleController = this.store;
        Long l = bleController.values.get(this.key);
        // The checks short-circuit, so the predicate runs only after both store checks pass.
        // Example: with no entry for the key and an expectedValue of 0, the first check still
        // passes.
        return (l != null ? l.longValue() : 0L) == this.expectedValue && bleController.versionCounter.get() == this.expectedVersion && ((Boolean) this.predicate.invoke()).booleanValue();
    }
}
