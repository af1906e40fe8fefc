/*
 * Adapts one of three XMLBeans operations to a Function of an Integer index, chosen by selector.
 * Selector 0 reads a bookmark end from a custom XML run, 1 inserts a new bdo element into a
 * hyperlink, and any other value reads an inv entry from a preset color.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlElementFunction9 implements Function {
    public final XmlComplexContentImpl target;
    public final int selector;

    public XmlElementFunction9(XmlComplexContentImpl target, int selector) {
        this.selector  = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object intObject) {
        XmlComplexContentImpl impl = target;

        // target must be the type the selector's branch casts to, or ClassCastException is thrown;
        // a null argument fails when unboxed.
        switch (selector) {
            case 0:
                return ((CTCustomXmlRunImpl) impl).getBookmarkEndArray(((Integer) intObject));
            case 1:
                return ((CTHyperlinkImpl) impl).insertNewBdo(((Integer) intObject));
            default:
                return ((CTPresetColorImpl) impl).getInvArray(((Integer) intObject));
        }
    }
}
