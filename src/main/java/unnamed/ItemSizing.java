/*
 * Sizing and colour contract for an item: implementers must supply scale, content colour,
 * background colour and elevation, while gap 16, stroke width 2, an unbounded maximum extent and a
 * 48 by 48 minimum size built by e4f.b are defaults they may override.
 */
package unnamed;

public interface ItemSizing {
    default float getGap() {
        return 16.0f;
    }

    default float getMaxExtent() {
        return Float.MAX_VALUE;
    }

    default long getMinimumSize() {
        return e4f.b(48.0f, 48.0f);
    }

    long getScale();

    long getContentColor();

    long getBackgroundColor();

    default float getStrokeWidth() {
        return 2.0f;
    }

    float getElevation();
}
