/*
 * Wraps another ColorMapper so that each task marker it produces gains two more spans: a
 * CheckedStrikeSpan and a CheckboxClickSpan. All three spans share the one marker object and its
 * checked flag. Any other upstream result, including null, maps to null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxSpanFactory implements ColorMapper {

    public final ColorMapper upstream;
    public final String text;
    public final Function2<String, Boolean, Unit> onToggle;
    public final int checkedColor;
    public final int uncheckedColor;

    public CheckboxSpanFactory(ColorMapper upstream, String str, Function2<? super String, ? super Boolean, Unit> function2, int i, int i2) {
        this.upstream = upstream;
        this.text = str;
        this.onToggle = (Function2<String, Boolean, Unit>) function2;
        this.checkedColor = i;
        this.uncheckedColor = i2;
    }

    @Override
    public final Object createSpans(SpanConfig spanConfig, SpanProps spanProps) {
        spanConfig.getClass();
        spanProps.getClass();
        // The upstream mapper runs first; only a TaskMarkerSpan result gets decorated.
        Object createSpans = this.upstream.createSpans(spanConfig, spanProps);
        if (createSpans == null || !(createSpans instanceof TaskMarkerSpan)) {
            return null;
        }
        // The returned array holds the marker, the strike span and the click span, in that order,
        // all referring to the same marker instance.
        Object[] spans = new Object[3];
        spans[0] = createSpans;
        spans[1] = new CheckedStrikeSpan(createSpans);
        spans[2] = new CheckboxClickSpan(createSpans, this.text, this.onToggle, this.checkedColor, this.uncheckedColor);
        return spans;
    }
}
