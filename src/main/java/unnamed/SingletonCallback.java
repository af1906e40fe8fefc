/*
 * Provides one shared CallbackBase instance with no behavior of its own.
 */
package unnamed;

public final class SingletonCallback extends CallbackBase {
    public static final SingletonCallback INSTANCE = new SingletonCallback();
}
