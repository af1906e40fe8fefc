/*
 * A function that takes a boxed Integer index and returns the element at that index from one
 * repeated child array of the wrapped XmlBeans object, chosen by kind. Kind 0 reads a del element
 * of a footnote or endnote. Kind 1 reads a moveFrom element of row-level structured tag content.
 * Other kinds read a customXmlInsRangeStart element of textbox content.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ListElementFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    public ListElementFunction(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlObject = this.xmlObject;
        switch (kind) {
            case 0:
                CTFtnEdnImpl ftnEdn = (CTFtnEdnImpl) xmlObject;
                // The argument must be a non-null Integer, since unboxing null throws
                // NullPointerException. An index outside the array is left to the XmlBeans getter.
                return ftnEdn.getDelArray(((Integer) obj).intValue());
            case 1:
                CTSdtContentRowImpl sdtRow = (CTSdtContentRowImpl) xmlObject;
                return sdtRow.getMoveFromArray(((Integer) obj).intValue());
            default:
                CTTxbxContentImpl txbxContent = (CTTxbxContentImpl) xmlObject;
                return txbxContent.getCustomXmlInsRangeStartArray(((Integer) obj).intValue());
        }
    }
}
