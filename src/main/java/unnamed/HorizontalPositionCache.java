/*
 * Keeps a single cached horizontal caret position from a text layout, so repeated queries for the
 * same offset and position variant skip the layout call.
 */
package unnamed;

public final class HorizontalPositionCache {
    public final TextLayoutWrapper layout;

    public float cache;

    /**
     * For non-negative offsets every key is at least 0, so -1 makes the first call compute.
     */
    public int cacheKey = -1;

    public HorizontalPositionCache(TextLayoutWrapper textLayout) {
        this.layout = textLayout;
    }

    public final float get(boolean upstream, boolean store, int offset, boolean primary) {
        boolean atLineBoundary;
        int variant = 1;
        TextLayoutWrapper textLayout = this.layout;
        // Line boundaries are only checked for upstream queries; downstream ones are treated as
        // mid-line.
        if (upstream) {
            int line = LayoutLines.lineForOffset(textLayout.layout, offset, upstream);
            int lineStart = textLayout.layout.getLineStart(line);
            int lineEnd = textLayout.lineEnd(line);
            atLineBoundary = offset == lineStart || offset == lineEnd;
        } else {
            atLineBoundary = false;
        }
        // The key combines the offset with which position variant was asked for.
        int base = offset * 4;
        // Variants are 0 for primary at a boundary, 1 for primary elsewhere, 2 for secondary at a
        // boundary and 3 for secondary elsewhere; offset 5, primary, mid-line gives key 21.
        if (primary) {
            if (atLineBoundary) {
                variant = 0;
            }
        } else {
            variant = atLineBoundary ? 2 : 3;
        }
        int key = base + variant;
        if (this.cacheKey == key) {
            return this.cache;
        }
        float position;
        if (primary) {
            position = textLayout.getPrimaryHorizontal(offset, upstream);
        } else {
            position = textLayout.getSecondaryHorizontal(offset, upstream);
        }
        // A hit returns the cached value even when store is false; only a miss with store true
        // replaces the single entry.
        if (store) {
            this.cacheKey = key;
            this.cache = position;
        }
        return position;
    }
}
