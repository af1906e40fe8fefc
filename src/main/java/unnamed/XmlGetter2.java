/*
 * Function that dispatches on kind using the Integer argument as an index. Kind 0 reads a proofErr
 * element from a CTFtnEdnImpl; any other kind inserts and returns a new customXmlMoveFromRangeEnd
 * in a CTTxbxContentImpl. A target of the wrong class for its kind fails the cast.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlGetter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlGetter2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        XmlComplexContentImpl value = this.target;
        switch (kind) {
            case 0: {
                return ((CTFtnEdnImpl)value).getProofErrArray(((Integer) object).intValue());
            }
            default: {
                return ((CTTxbxContentImpl)value).insertNewCustomXmlMoveFromRangeEnd((Integer) object);
            }
        }
    }
}
