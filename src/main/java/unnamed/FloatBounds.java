/*
 * Builds two ComposableLambdaHolder constants once in the static initializer. It also finds a text
 * position for an offset and packs it as two floats in one long, with x in the high 32 bits and y
 * in the low 32.
 */
package unnamed;

public final class FloatBounds {

    public static final ComposableLambdaHolder lambda$681403180;
    public static final ComposableLambdaHolder lambda$899167123;

    static {
        ComposableContentWrapper4 content = new ComposableContentWrapper4();
        lambda$899167123 = new ComposableLambdaHolder(759698998, content, false);
        ComposableContentWrapper3 content2 = new ComposableContentWrapper3();
        lambda$681403180 = new ComposableLambdaHolder(486633673, content2, false);
    }

    public static final long packBounds(BoundsSource boundsSource, int i, boolean z, boolean z2) {
        LayoutData layoutData = boundsSource.layout;
        long j = boundsSource.size;
        int lineOf = layoutData.lineOf(i);
        if (lineOf >= layoutData.lineCount) {
            // packed pair of NaN coordinates
            return 9205357640488583168L;
        }
        // Offset i's own line is used when exactly one of z and z2 is true; otherwise i − 1,
        // floored at 0. x is clamped to the width in size's high 32 bits, and y to the height in
        // its low 32 bits.
        float x = MathUtils.clamp(boundsSource.getHorizontal(i, boundsSource.lineAt((z && !z2) || (!z && z2) ? i : Math.max(i - 1, 0)) == boundsSource.lineAtOffset(i)), 0.0F, (int) (j >> 32));
        float y = MathUtils.clamp(layoutData.lineTop(lineOf), 0.0F, (int) (j & 4294967295L));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }
}
