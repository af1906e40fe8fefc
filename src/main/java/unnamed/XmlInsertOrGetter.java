/*
 * A function that makes one XMLBeans call on the captured element, chosen by kind, with the
 * Integer argument as a position. Kind 0 inserts a new formula text-box element into client data;
 * any other kind reads a comment-range-end entry from ruby content.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlInsertOrGetter implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlInsertOrGetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            case 0:
                // This branch changes the document, while the other only reads it. A null argument
                // throws when it is unboxed.
                return ((CTClientDataImpl) xmlComplexContentImpl).insertNewFmlaTxbx((Integer) obj);
            default:
                return ((CTRubyContentImpl) xmlComplexContentImpl).getCommentRangeEndArray(((Integer) obj).intValue());
        }
    }
}
