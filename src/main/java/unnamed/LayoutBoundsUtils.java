/*
 * Computes rectangles for layout coordinates. boundsInRoot measures a node against its direct
 * parent, or against its own size when it has no parent. boundsInRootClipped finds the topmost
 * coordinates through findRootNode, optionally clamps the box to the root's size, then maps the
 * box's corners to window space. Sizes and offsets arrive packed in longs, with the first value in
 * the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

public final class LayoutBoundsUtils {
    public static final FloatRect boundsInRoot(final RectF2 coordinates) {
        final RectF2 parent = coordinates.getParentCoordinates();
        // With no parent, the box is the node's own size at the origin; for example, a packed size
        // of (100 << 32) | 50 gives a box from 0,0 to 100,50.
        return (parent != null) ? parent.localBoundingBoxOf(coordinates, true) : new FloatRect(0.0f, 0.0f, (int)(coordinates.getSize() >> 32), (int)(coordinates.getSize() & 0xFFFFFFFFL));
    }

    public static final FloatRect boundsInRootClipped(final RectF2 coordinates, final boolean clip) {
        final RectF2 root = findRootNode(coordinates);
        // Unlike offsets, the two halves of a size are integers, read by casting rather than
        // through intBitsToFloat.
        final float width = (int)(root.getSize() >> 32);
        final float height = (int)(root.getSize() & 0xFFFFFFFFL);
        final FloatRect bounds = root.localBoundingBoxOf(coordinates, clip);
        float left = bounds.left;
        // With clip false, each edge stays as localBoundingBoxOf returned it; with clip true and a
        // root width of 200, a left of -20 becomes 0 and a right of 250 becomes 200.
        if (clip) {
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > width) {
                left = width;
            }
        }
        float top = bounds.top;
        if (clip) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > height) {
                top = height;
            }
        }
        float right = bounds.right;
        if (clip) {
            if (right < 0.0f) {
                right = 0.0f;
            }
            if (right > width) {
                right = width;
            }
        }
        float bottom = bounds.bottom;
        if (clip) {
            if (bottom < 0.0f) {
                bottom = 0.0f;
            }
            if (bottom > height) {
                bottom = height;
            }
        }
        // Checked even when clip is false; a box with zero width or height returns FloatRect.Zero
        // without any window mapping.
        if (left == right || top == bottom) {
            return FloatRect.Zero;
        }
        // Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        final long v = root.localToWindow((long)Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
        final long v2 = root.localToWindow((long)Float.floatToRawIntBits(right) << 32 | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
        final long v3 = root.localToWindow((long)Float.floatToRawIntBits(right) << 32 | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
        final long v4 = root.localToWindow((long)Float.floatToRawIntBits(left) << 32 | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
        final float intBitsToFloat = Float.intBitsToFloat((int)(v >> 32));
        final float intBitsToFloat2 = Float.intBitsToFloat((int)(v2 >> 32));
        // The order of the corners does not matter here, since only their min and max are kept.
        final float intBitsToFloat3 = Float.intBitsToFloat((int)(v4 >> 32));
        final float intBitsToFloat4 = Float.intBitsToFloat((int)(v3 >> 32));
        final float min = Math.min(intBitsToFloat, Math.min(intBitsToFloat2, Math.min(intBitsToFloat3, intBitsToFloat4)));
        final float max = Math.max(intBitsToFloat, Math.max(intBitsToFloat2, Math.max(intBitsToFloat3, intBitsToFloat4)));
        final float intBitsToFloat5 = Float.intBitsToFloat((int)(v & 0xFFFFFFFFL));
        final float intBitsToFloat6 = Float.intBitsToFloat((int)(v2 & 0xFFFFFFFFL));
        final float intBitsToFloat7 = Float.intBitsToFloat((int)(v4 & 0xFFFFFFFFL));
        final float intBitsToFloat8 = Float.intBitsToFloat((int)(v3 & 0xFFFFFFFFL));
        return new FloatRect(min, Math.min(intBitsToFloat5, Math.min(intBitsToFloat6, Math.min(intBitsToFloat7, intBitsToFloat8))), max, Math.max(intBitsToFloat5, Math.max(intBitsToFloat6, Math.max(intBitsToFloat7, intBitsToFloat8))));
    }

    public static final RectF2 findRootNode(final RectF2 coordinates) {
        RectF2 root = coordinates;
        // Follows parent links until none is left, so root ends as the topmost coordinates in the
        // chain.
        RectF2 parent = coordinates.getParentCoordinates();
        while (parent != null) {
            root = parent;
            parent = parent.getParentCoordinates();
        }
        androidx.compose.ui.node.o node;
        if (root instanceof androidx.compose.ui.node.o) {
            node = (androidx.compose.ui.node.o) root;
        } else {
            node = null;
        }
        // Topmost coordinates of any other type are returned unchanged.
        if (node == null) {
            return root;
        }
        // Follow the wrapping chain up to the outermost node.
        androidx.compose.ui.node.o next = node.t;
        while (next != null) {
            node = next;
            next = node.t;
        }
        return node;
    }
}
