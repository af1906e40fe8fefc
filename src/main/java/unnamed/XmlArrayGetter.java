/*
 * A Function that reads one item, at the Integer position given, from an array property of the
 * wrapped impl. Index 0 reads a bookmark end from a structured row; any other index reads a
 * comment range end from text box content.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlArrayGetter implements Function {
    public final int index;
    public final XmlComplexContentImpl impl;

    public XmlArrayGetter(final XmlComplexContentImpl impl, final int index) {
        this.index = index;
        this.impl = impl;
    }

    @Override
    public final Object apply(final Object value) {
        final int n = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // The impl must have the class its case casts to, or ClassCastException is thrown; a null
        // argument fails when unboxed.
        switch (n) {
            case 0:
                return ((CTSdtContentRowImpl) xmlComplexContentImpl).getBookmarkEndArray(((Integer) value).intValue());
            default:
                return ((CTTxbxContentImpl) xmlComplexContentImpl).getCommentRangeEndArray(((Integer) value).intValue());
        }
    }
}
