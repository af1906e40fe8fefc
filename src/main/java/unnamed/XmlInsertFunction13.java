/*
 * Adapts an XmlBeans insert call to a Function. Code 0 inserts a new custom XML element into a
 * CTFtnEdnImpl target, and any other code inserts a new custom XML delete-range start into a
 * CTTxbxContentImpl target. Both insert at the boxed int position passed in and return the new
 * element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlInsertFunction13 implements Function {
    public final int operation;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction13(XmlComplexContentImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object p1) {

        switch (operation) {
            case 0 -> {
                return ((CTFtnEdnImpl) target).insertNewCustomXml((Integer) p1);
            }

            default -> {
                return ((CTTxbxContentImpl)
                                target)
                        .insertNewCustomXmlDelRangeStart((Integer) p1);
            }
        }
    }
}
