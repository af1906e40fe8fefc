/*
 * Wraps a spreadsheet drawing shape and exposes its text body as an iterable list of TextRunList
 * paragraphs. The list is built once, in the constructor. Iterators and spliterators come straight
 * from that list, so paragraphs added to the shape's XML later are not picked up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Spliterator;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTShape;

public class ShapeTextParagraphs extends AbstractShape implements Iterable<TextRunList> {
    public final CTShape shape;
    public final ArrayList paragraphs;

    public ShapeTextParagraphs(ShapeDrawing parent, CTShape aNullable) {
        super();
        // The parent drawing is stored in the field a inherited from AbstractShape.
        this.a = parent;
        this.shape = aNullable;
        this.paragraphs = new ArrayList<TextRunList>();
        final CTTextBody aOrNull = (this.shape).getTxBody();
        // A shape without a text body leaves the list empty rather than null, so iteration always
        // works.
        if (aOrNull != null) {
            int i = 0;
            // Each paragraph element, in document order, is wrapped together with its owning
            // shape.
            while (i < aOrNull.sizeOfPArray()) {
                paragraphs.add(
                        new TextRunList(
                                aOrNull.getPArray(i),
                                shape));
                ++i;
            }
        }
    }

    @Override
    public final Iterator<TextRunList> iterator() {
        final ArrayList iterator = this.paragraphs;
        return iterator.iterator();
    }

    @Override
    public final Spliterator<TextRunList> spliterator() {
        final ArrayList iterator = this.paragraphs;
        return iterator.spliterator();
    }
}
