/*
 * Calls prepare() on spec, then collects into a ParagraphList every Paragraph under root that spec
 * matches against root.
 */
package unnamed;

import java.util.stream.Collectors;

public final class EntityFilters {
    public static ParagraphList filterMatching(final HtmlOptions spec, final Paragraph root) {
        spec.prepare();
        return (ParagraphList) EntityStreams.ofType(root, Paragraph.class).filter(candidate -> spec.matches(root, (Paragraph) candidate))
                .collect(Collectors.toCollection(new ListSupplier()));
    }
}
