/*
 * Three weak-keyed maps cache URL and link-click spans per target or builder entry; an entry can
 * drop once its key is otherwise unreachable.
 */
package unnamed;

import android.text.style.URLSpan;

import java.util.WeakHashMap;

public final class UrlSpanCache {
    public final WeakHashMap<SpanTarget, URLSpan> spansByTarget = new WeakHashMap<>();
    public final WeakHashMap<TextInputState.AttributeBuilderEntry<ModelE.Link>, URLSpan> spansByRequest = new WeakHashMap<>();
    public final WeakHashMap<TextInputState.AttributeBuilderEntry<ModelE>, LinkClickSpan> valuesByRequest = new WeakHashMap<>();
}
