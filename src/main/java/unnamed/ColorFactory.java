/*
 * Returns a new SolidFill of the captured color on every call and ignores the argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ColorFactory implements Function1 {
    public final long $cursorColor;

    public ColorFactory(long cursorColor) {
        this.$cursorColor = cursorColor;
    }

    @Override
    public final Object invoke(Object obj) {
        return new SolidFill(this.$cursorColor);
    }
}
