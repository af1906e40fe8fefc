/*
 * Boxes the int conversion of a SingleFloatVector's value field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntValueExtractor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf((int) ((SingleFloatVector) obj).value);
    }
}
