/*
 * Factory that returns a fresh CardShapes, built with argument 0, on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new CardShapes(0);
    }
}
