package unnamed;

import kotlin.jvm.functions.Function1;

public final class LineSvgBuilder implements Function1 {
    public LineSvgBuilder() {
    }

    @Override
    public final Object invoke(final Object o) {
        final Pair pair = (Pair) o;
        // The first value scaled by 1000 is the x position of a vertical SVG line
        final long x = BitUtils.c(((Number) pair.first).doubleValue() * 1000.0);
        // x1 and x2 both take x, so the line is vertical from y 0 to 112, white at 35% opacity,
        // width 1.
        return LabelSuffixUtil.appendValue(x, "' y2='112' stroke='rgba(255,255,255,.35)' stroke-width='1'/>", StringBuilderUtil.buildLabel(x, "<line x1='", "' y1='0' x2='"));
    }
}
