/*
 * Builds a new JS-style object named "internal.platform" on every call, with a single getVersion
 * function property. The shared INSTANCE holds no state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {
    public static final PlatformInfoCallable INSTANCE = new PlatformInfoCallable();

    @Override
    public final Object call() {
        JsFunctionValue platform = new JsObject("internal.platform");
        JsFunction getVersion = new JsFunction("getVersion");
        platform.properties.put("getVersion", getVersion);
        return platform;
    }
}
