/*
 * Function that applies one of two XmlBeans calls chosen by operation. Code 0 gets a
 * comment-range-start element by index from a math object; any other code inserts a new custom-XML
 * insert range end at that position in a table cell.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlGetterFunction15 implements Function {
    public final int operation;
    public final XmlComplexContentImpl target;

    public XmlGetterFunction15(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.operation = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.operation;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                // The target must be the impl type that matches the code, or the cast throws
                // ClassCastException.
                return ((CTOMathImpl) xmlComplexContentImpl).getCommentRangeStartArray(((Integer) obj).intValue());
            default:
                return ((CTTcImpl) xmlComplexContentImpl).insertNewCustomXmlInsRangeEnd((Integer) obj);
        }
    }
}
