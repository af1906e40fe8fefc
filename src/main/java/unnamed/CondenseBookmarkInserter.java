/*
 * One Function class serving two XML element types: the variant decides whether the boxed Integer
 * index inserts a new condense element into a font or a new bookmark start into a
 * structured-document cell, and the new element is returned.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class CondenseBookmarkInserter implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public CondenseBookmarkInserter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must match the variant's type, otherwise the cast throws ClassCastException;
        // a null index throws when unboxed.
        switch (this.variant) {
            case 0:
                return ((CTFontImpl) this.target).insertNewCondense(((Integer) obj).intValue());
            default:
                return ((CTSdtContentCellImpl) this.target).insertNewBookmarkStart(((Integer) obj).intValue());
        }
    }
}
