/*
 * Tag handler for HTML ol and ul lists. For each list it first counts enclosing ol and ul
 * ancestors, then visits every child and, for each li child, builds a span from the factory
 * registered for lkk and applies it over that child's range. Ordered lists number their items from
 * 1; unordered lists record the nesting level instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class ListTagHandler
    extends xzv {

    @Override
    public final Collection<String> b() {
        return Arrays.asList("ol", "ul");
    }

    @Override
    public final void a(ael visitor,
                         xb2 renderer,
                         xei tag) {
        ndl configuration;

        if (tag.c()) {
            xei.a block = tag.a();
            boolean isOrdered = "ol".equals(block.name());
            boolean isUnordered = "ul".equals(block.name());
            if (isOrdered || isUnordered) {
                configuration = visitor.a;
                u03 builder = visitor.b;
                // If no factory is registered for lkk, children are still visited but no spans are
                // applied.
                t6v spanFactory = configuration.g.a(lkk.class);
                // count enclosing ol/ul tags to get the nesting level
                int level = 0;
                xei.a current = block;
                // The list itself is not counted: a top-level ul gives 0, and a ul inside an ol
                // gives 1.
                while (true) {
                    yei.a parent = current.b();
                    current = parent;
                    if (current == null) {
                        break;
                    }
                    if ("ul".equals(parent.a) || "ol".equals(parent.a)) {
                        level++;
                    }
                }
                int orderedNumber = 1;
                for (xei.a child : block.d()) {
                    xzv.c(visitor, renderer, child);
                    if (spanFactory != null &&
                         "li".equals(child.name())) {
                        mzp<fed.a> listItemType = fed.a;
                        if (isOrdered) {
                            listItemType.b(builder, ((fed.a) null).ORDERED);
                            // Only li children advance the number, so other children between items
                            // leave no gaps.
                            fed.c.b(builder, Integer.valueOf(orderedNumber++));
                        } else {
                            listItemType.b(builder, ((fed.a) null).BULLET);
                            fed.b.b(builder, Integer.valueOf(level));
                        }
                        c7v.d(visitor.c, spanFactory.a(configuration, builder), child.start(), child.end());
                    }
                }
            }
        }
    }
}
