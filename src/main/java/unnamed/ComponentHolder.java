/*
 * Pairs an interaction source with its own ParcelableIntValue, which always starts at 0.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public final class ComponentHolder {
    public final InteractionSource delegate;
    public final ParcelableIntValue buffer;

    public ComponentHolder(InteractionSource interactionSource) {
        this.delegate = interactionSource;
        this.buffer = new ParcelableIntValue(0);
    }
}
