/*
 * Tag visitor that covers a del element's text range with a span from the configured StrikeTagKey
 * provider.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class StrikeTagHandler extends TagVisitor {
    @Override
    public void visit(VisitorContext ctx, Asn1Options options, ParsedXmlNode node) {
        // Self-closing nodes are rendered as a tag first, and they still get the span call.
        if (node.isSelfClosing()) TagVisitor.renderTag(ctx, options, node.asTag());
        
        RenderConfig configuration = ctx.context;
        // Without a registered provider, a null span is passed for the node's start and end.
        SpanProvider provider = configuration.config.get(StrikeTagKey.class);
        SpanWriter.addSpan(
                ctx.writer,
                provider == null ? null : provider.create(configuration, ctx.props),
                node.start(),
                node.end());
    }
    
    @Override
    public Collection<String> getSupportedTags() {
        return Arrays.asList("", "del");
    }
    
}
