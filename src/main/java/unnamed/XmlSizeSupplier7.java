/*
 * A Supplier that returns an element count from an XML bean as an Integer, with the counted array
 * chosen by kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlSizeSupplier7 implements Supplier{
    public final int kind;
    public final XmlComplexContentImpl xmlObject;

    public XmlSizeSupplier7(final XmlComplexContentImpl xmlObject, final int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }

    @Override
    public final Object get() {
        int n = 0;
        // kind 0 casts to CTBodyImpl and counts customXmlMoveFromRangeStart entries. Every other
        // kind casts to CTTcImpl and counts bookmarkStart entries, so a target of the wrong type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                n = ((CTBodyImpl)xmlObject).sizeOfCustomXmlMoveFromRangeStartArray();
                break;
            default:
                n = ((CTTcImpl)xmlObject).sizeOfBookmarkStartArray();
                break;
        }
        // The int count is autoboxed to Integer to satisfy Supplier.
        return n;
    }
}
