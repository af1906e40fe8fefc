/*
 * Integer-keyed function over one of three XmlBeans implementation classes, chosen by kind. Kinds
 * 0 and 1 read an existing element by index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlElementAccessor3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTOMathImpl) xmlComplexContentImpl).getBarArray(((Integer) obj).intValue());
            case 1:
                return ((CTRPrImpl) xmlComplexContentImpl).getBCsArray(((Integer) obj).intValue());
            // Any other kind treats target as a CTTcImpl and inserts a new bookmark start at the
            // index, so unlike the other cases it changes the document on every call.
            default:
                return ((CTTcImpl) xmlComplexContentImpl).insertNewBookmarkStart((Integer) obj);
        }
    }
}
