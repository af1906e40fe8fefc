/*
 * Wraps one of two XML bean calls as a BiConsumer of index and value, chosen by kind. The target
 * must be the bean class that the kind casts to, or accept throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlArraySetterConsumer3 implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlArraySetterConsumer3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Kind 0 inserts a Colored enum value at index on CTClientDataImpl; any other kind sets
        // the comment-range-start element at index on CTTxbxContentImpl.
        switch (kind) {
            case 0: {
                ((CTClientDataImpl) target).insertColored((Integer) index, (STTrueFalseBlank.Enum) value);
                break;
            }
            // The index is unboxed here, so a null index throws NullPointerException.
            default: {
                ((CTTxbxContentImpl) target).setCommentRangeStartArray(((Integer) index).intValue(), (CTMarkupRange) value);
                break;
            }
        }
    }
}
