/*
 * Turns an index-taking call on an XML bean into a Function from Integer. Branch 0 inserts a new
 * custom XML move-from range end at that index in block content. Any other branch reads the custom
 * XML insert range start at that index from a table cell.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class IndexedGetterFunction implements Function {
    public final int which;
    public final XmlComplexContentImpl target;

    public IndexedGetterFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.which = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.which;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must be of the type its branch casts to; for example, which 1 with a block
        // content target throws ClassCastException. A null index throws NullPointerException when
        // unboxed.
        switch (i) {
            case 0:
                return ((CTSdtContentBlockImpl) xmlComplexContentImpl).insertNewCustomXmlMoveFromRangeEnd(((Integer) obj).intValue());
            default:
                return ((CTTcImpl) xmlComplexContentImpl).getCustomXmlInsRangeStartArray(((Integer) obj).intValue());
        }
    }
}
