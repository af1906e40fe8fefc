/*
 * Returns Boolean.FALSE on every invoke and takes no input.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FalseProvider2 implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
