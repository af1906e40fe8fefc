package unnamed;

import android.content.Context;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CiteLinkSpanMapper implements ColorMapper {
    public final ColorMapper delegate;
    public final PixelDensityPlugin host;

    public CiteLinkSpanMapper(ColorMapper colorMapper, PixelDensityPlugin pixelDensityPlugin) {
        this.delegate = colorMapper;
        this.host = pixelDensityPlugin;
    }

    // Links with the cite:// scheme become citation spans; other URL spans are replaced.
    @Override
    public final Object createSpans(RenderConfig renderConfig, RenderProps renderProps) {
        String url;
        PixelDensityPlugin pluginScope = this.host;
        Context context = pluginScope.context;
        renderConfig.getClass();
        renderProps.getClass();
        // The delegate always runs first, and every later branch depends on the type of its
        // result: one URLSpan, an Object[] of spans, or anything else.
        Object span = this.delegate.createSpans(renderConfig, renderProps);
        boolean isUrlSpan = span instanceof URLSpan;
        if (isUrlSpan) {
            url = ((URLSpan) span).getURL();
        } else if (span instanceof Object[]) {
            Object[] spans = (Object[]) span;
            ArrayList arrayList = new ArrayList();
            for (Object item : spans) {
                if (item instanceof URLSpan) {
                    arrayList.add(item);
                }
            }
            // Only the first URLSpan in the array decides the URL, and so decides whether the
            // whole array is treated as a citation.
            URLSpan uRLSpan = (URLSpan) CollectionsKt.firstOrNull(arrayList);
            if (uRLSpan != null) {
                url = uRLSpan.getURL();
            } else {
                url = null;
            }
        } else {
            url = null;
        }
        String citeId = (url == null || !StringsKt.startsWith(url, "cite://", false)) ? null : url.substring(7);
        if (citeId == null || StringsKt.isBlank(citeId)) {
            if (!isUrlSpan || url == null || StringsKt.isBlank(url)) {
                // In an array, each URLSpan is swapped for a NoUnderlineUrlSpan with the same URL
                // while other spans keep their positions; requireNonNull throws if a URLSpan's URL
                // is null.
                if ((span instanceof Object[]) && url != null && !StringsKt.isBlank(url)) {
                    Object[] objArr = (Object[]) span;
                    ArrayList arrayList2 = new ArrayList(objArr.length);
                    for (Object next : objArr) {
                        if (next instanceof URLSpan) {
                            next = new NoUnderlineUrlSpan(Objects.requireNonNull(((URLSpan) next).getURL()));
                        }
                        arrayList2.add(next);
                    }
                    return arrayList2.toArray(new Object[0]);
                }
            } else {
                return new NoUnderlineUrlSpan(url);
            }
            // Reached when no usable URL was found, so the delegate's result is returned as is.
            return span;
        }
        DebugLog.logMessage("citeId ".concat(citeId), "OnPrireLia");
        int color = context.getColor(2131099924);
        int color2 = context.getColor(2131099921);
        // Sizes are converted from dp with the host context, so the CiteSpan follows the screen
        // density.
        float dpToPx = PixelDensityPlugin.dpToPx(pluginScope, 14.0f, context);
        float dpToPx2 = PixelDensityPlugin.dpToPx(pluginScope, 88.0f, context);
        float dpToPx3 = PixelDensityPlugin.dpToPx(pluginScope, 8.0f, context);
        float dpToPx4 = PixelDensityPlugin.dpToPx(pluginScope, 4.0f, context);
        float dpToPx5 = PixelDensityPlugin.dpToPx(pluginScope, 2.0f, context);
        return new CiteSpan(citeId, color, color2, dpToPx2, dpToPx, dpToPx3, dpToPx4, dpToPx5, new CiteClickHandler(pluginScope));
    }
}
