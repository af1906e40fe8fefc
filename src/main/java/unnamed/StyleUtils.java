/*
 * Applies an optional effect to a modifier. A null push returns the input unchanged, a d3j is
 * chained through a0 with a b3j, and any other x2j goes through ozc.a with a y2j.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class StyleUtils {
    /**
     * A shared static holder built once, when the class loads.
     */
    public static final jbf defaultHolder = new jbf<>(new lz1(1));

    public static final Modifier applyOptionalEffect(Modifier input, MutableInteractionSource interactionSource, x2j push) {
        if (push == null) {
            return input;
        }
        if (push instanceof d3j) {
            return input.a0(new b3j(interactionSource, (d3j) push));
        }
        return ozc.a(
                input,
                o6j.a_4,
                new y2j(push, interactionSource)
        );
    }
}
