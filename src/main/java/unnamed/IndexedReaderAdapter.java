/*
 * Adapts a HorizontalAlignment to Compose's Arrangement.Horizontal interface.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;

public final class IndexedReaderAdapter implements Arrangement.Horizontal {
    public final HorizontalAlignment delegate;

    public IndexedReaderAdapter(HorizontalAlignment horizontalAlignment) {
        this.delegate = horizontalAlignment;
    }

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        // Forwards to the delegate's three-argument align, with 0 as the first argument and the
        // incoming value as the second.
        return this.delegate.align(0, i, layoutDirection);
    }
}
