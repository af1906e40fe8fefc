/*
 * Applies one of two XMLBeans operations to an Integer index, chosen by kind: 0 reads a move-from
 * element of a CTOMathImpl, and any other kind inserts a new custom XML move-to range end into a
 * CTTcImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlElementAccessor11 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor11(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // A target of another class throws ClassCastException, and a null index fails here
                // on unboxing.
                return ((CTOMathImpl) this.target).getMoveFromArray(((Integer) obj).intValue());
            default:
                return ((CTTcImpl) this.target).insertNewCustomXmlMoveToRangeEnd((Integer) obj);
        }
    }
}
