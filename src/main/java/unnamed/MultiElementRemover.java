/*
 * Consumer that removes the element at a boxed Integer index from the held XML bean, picking bean
 * type and list by kind: comment move-to range starts, hyperlink dir, plot area line charts, or
 * track-change bars.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

/**
 * Removes the element at the given index from the XML bean; {@code kind} selects
 * which bean type and which element list is meant.
 */
public final class MultiElementRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public MultiElementRemover(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object indexBoxed) {
        final int idx = (Integer) indexBoxed;
        // Kinds other than 0, 1 and 2 all take the default branch; a target not of the cast type
        // fails with ClassCastException, and a null index fails on unboxing.
        switch (kind) {
            case 0: ((CTCommentImpl) target).removeCustomXmlMoveToRangeStart(idx); break;
            case 1: ((CTHyperlinkImpl) target).removeDir(idx); break;
            case 2: ((CTPlotAreaImpl) target).removeLineChart(idx); break;
            default: ((CTRunTrackChangeImpl) target).removeBar(idx); break;
        }
    }
}
