/*
 * Both steps take the holder's lock object, so they are serialized with any other code using that
 * lock, but the lock is released between them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action under the holder's lock, then clears the holder's input if it is still this value.
public final class SynchronizedInvoker implements Function0 {

    public final LazyValueHolder holder;

    public final AudioRecordReleaser action;

    public final Object value;

    public final ErrorEvent event;

    public SynchronizedInvoker(LazyValueHolder lazyValueHolder, AudioRecordReleaser releaser, Object obj, ErrorEvent environment) {
        this.holder = lazyValueHolder;
        this.action = releaser;
        this.value = obj;
        this.event = environment;
    }

    @Override
    public final Object invoke() {
        LazyValueHolder lazyValueHolder = this.holder;
        AudioRecordReleaser unpackNatively = this.action;
        Object obj = this.value;
        ErrorEvent env = this.event;
        try {
            Object lazyValueHolderLock = lazyValueHolder.lock;
            synchronized (lazyValueHolderLock) {
                // The action runs while holding the lock, so other users of the lock wait until it
                // returns.
                unpackNatively.invoke(obj, env);
                Unit unitValue = Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } finally {
            // This cleanup runs even when the action throws.
            Object lazyValueHolderLock = lazyValueHolder.lock;
            synchronized (lazyValueHolderLock) {
                // The comparison is by identity: if a different input was stored while the lock
                // was free, that newer value is kept.
                if (lazyValueHolder.input == obj) {
                    lazyValueHolder.input = null;
                }
                Unit unitValue2 = Unit.INSTANCE;
            }
        }
    }
}
