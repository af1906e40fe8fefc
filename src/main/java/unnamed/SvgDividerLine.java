package unnamed;

import kotlin.jvm.functions.Function1;

public final class SvgDividerLine implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LogFormatter.format("<rect x='0' y='", FormatUtils.formatOneDecimal(120.0 - ((Integer)obj).intValue() / 100.0 * 120.0), "' width='1000' height='0.6' fill='#8e8e93' opacity='.35'/>");
    }
}
