/*
 * Keeps a settable static Engine, plus one Engine built when EngineInstance initializes.
 */
package unnamed;

public final class EngineHolder {
    public static Engine engine;

    public static final class EngineInstance {
        public static final Engine INSTANCE = new Engine();
    }
}
