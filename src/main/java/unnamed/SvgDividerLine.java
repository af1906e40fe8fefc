/*
 * Builds an SVG rect for a horizontal guide line on a 120-high scale, with y = 120 − value/100 ×
 * 120; for example 25 gives 90.0 and 100 gives 0.0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SvgDividerLine implements Function1<Integer, String> {
    @Override
    public final String invoke(Integer obj) {
        return "<rect x='0' y='" + FormatUtils.INSTANCE.formatOneDecimal(120.0 - obj.intValue() / 100.0 * 120.0) + "' width='1000' height='0.6' fill='#8e8e93' opacity='.35'/>";
    }
}
