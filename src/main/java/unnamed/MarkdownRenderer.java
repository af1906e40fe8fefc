/*
 * Turns markdown text into styled text for a TextView. Each span processor rewrites the raw string
 * in turn, the parser builds a tree, and the tree is visited into a text buffer plus collected
 * spans that are copied onto a builder. setMarkdown chains parse, render and applyTo through
 * toSpannable. The processors are called in list order at each stage: before the visit, after it,
 * and around setText. If rendering yields empty text and fallbackToRaw is set, the unparsed
 * markdown is shown as plain text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

public final class MarkdownRenderer extends AbstractRenderer {
    public final TextView.BufferType bufferType;
    public final ProviderBinding renderer;
    public final List<SpanProcessor> spanProcessors;
    public final boolean fallbackToRaw;
    public final DocumentParser parser;

    public MarkdownRenderer(TextView.BufferType bufferType, DocumentParser parser, ProviderBinding renderer, List spanProcessors, boolean fallbackToRaw) {
        this.bufferType = bufferType;
        this.parser = parser;
        this.renderer = renderer;
        this.spanProcessors = spanProcessors;
        this.fallbackToRaw = fallbackToRaw;
    }

    @Override
    public final Expression parse(String markdown) {
        // Each processor receives the previous one's output, so the list order decides the final
        // string handed to the parser.
        for (SpanProcessor plugin : this.spanProcessors) {
            markdown = plugin.transform(markdown);
        }
        return this.parser.parse(markdown);
    }

    @Override
    public final SpanCollector.SpanBuilder render(Expression document) {
        List<SpanProcessor> list = this.spanProcessors;
        for (SpanProcessor plugin : list) {
            plugin.beforeRender();
        }
        ProviderBinding binding = this.renderer;
        WriterContext.Builder configBuilder = binding.contextBuilder;
        RenderConfig config = binding.config;
        OutputBuffer buffer = new OutputBuffer();
        BlockSpacingHandler handler = configBuilder.spacingHandler;
        // The handler from the builder is used if one is set; otherwise a new default handler is
        // created for each render.
        BlockSpacingHandler spacingHandler = handler == null ? new DefaultBlockSpacingHandler() : handler;
        // A fresh buffer and span collector are created per call, so separate renders share no
        // output. The writers map cannot be changed through the context.
        WriterContext context = new WriterContext(config, buffer, new SpanCollector(),
                Collections.unmodifiableMap(configBuilder.writers), spacingHandler);
        document.accept(context);
        // Processors run after the whole tree has been visited, so they see the complete text and
        // all the spans collected from it.
        for (SpanProcessor plugin : list) {
            plugin.process(context);
        }
        SpanCollector collector = context.collector;
        SpanCollector.SpanBuilder result = new SpanCollector.SpanBuilder(collector.text);
        // Spans are applied in the deque's iteration order, with the start, end and flags recorded
        // during the visit.
        for (SpanCollector.SpanEntry span : (ArrayDeque<SpanCollector.SpanEntry>) collector.spans) {
            result.setSpan(span.what, span.start, span.end, span.flags);
        }
        return result;
    }

    @Override
    public final void setMarkdown(TextView view, String markdown) {
        applyTo(view, toSpannable(markdown));
    }

    @Override
    public final void applyTo(TextView view, Spanned spanned) {
        List<SpanProcessor> spanProcessors1 = this.spanProcessors;
        for (SpanProcessor plugin : spanProcessors1) {
            plugin.beforeSetText(view, spanned);
        }
        view.setText(spanned, this.bufferType);
        for (SpanProcessor plugin : spanProcessors1) {
            plugin.afterSetText(view);
        }
    }

    public final SpannableStringBuilder toSpannable(String markdown) {
        SpannableStringBuilder spanned = this.render(this.parse(markdown));

        // Example: if non-empty markdown renders to empty text and fallbackToRaw is true, the raw
        // markdown is returned unstyled. If the markdown itself is empty, the empty rendered
        // builder is returned.
        if (TextUtils.isEmpty(spanned)) {
            if (this.fallbackToRaw && !TextUtils.isEmpty(markdown)) {
                spanned = new SpannableStringBuilder(markdown);
            }
        }

        return spanned;
    }
}
