/*
 * Index-and-value setter for one of three element types, chosen by kind. Kind 0 sets an anchor
 * string in CTClientDataImpl, kind 1 a comment range start in CTSdtContentRowImpl, and any other
 * kind a bookmark start in CTTxbxContentImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlArraySetter6 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySetter6(XmlComplexContentImpl target, int kind2) {
        this.kind = kind2;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object value) {
        // The first argument is a boxed index and the second the element stored at that index; a
        // target or value of the wrong type throws ClassCastException. Example: kind 1 with (2,
        // range) replaces the third comment range start.
        switch (this.kind) {
            case 0:
                ((CTClientDataImpl) this.target).setAnchorArray(((Integer) i).intValue(), (String) value);
                return;
            case 1:
                ((CTSdtContentRowImpl) this.target).setCommentRangeStartArray(((Integer) i).intValue(), (CTMarkupRange) value);
                return;
            default:
                ((CTTxbxContentImpl) this.target).setBookmarkStartArray(((Integer) i).intValue(), (CTBookmark) value);
                return;
        }
    }
}
