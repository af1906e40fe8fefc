/*
 * Keeps one current yii per thread. enter installs a new one and returns a handle whose close puts
 * the previous value back. Nested enters unwind correctly when their handles close in reverse
 * order. close on the provider removes the thread's value.
 */
package unnamed;

public final class ThreadLocalScopeProvider implements zii {
    public static final ThreadLocal<yii> CURRENT = new ThreadLocal<>();

    public static final class Restorer implements ClosableHandle {
        public final yii previous;

        public Restorer(yii previous) {
            this.previous = previous;
        }

        @Override
        public final void close() {
            CURRENT.set(this.previous);
        }
    }

    @Override
    public final ClosableHandle enter(yii scope) {
        yii previous = get();
        CURRENT.set(scope);
        return new Restorer(previous);
    }

    @Override
    public final void close() {
        CURRENT.remove();
    }

    @Override
    public final yii get() {
        return CURRENT.get();
    }
}
