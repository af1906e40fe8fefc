/*
 * Writes an element into an XMLBeans array at a given Integer position, choosing the call by an
 * index fixed at construction. Index 0 sets an oMathPara element, and any other index sets a text
 * element on a math run.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTText;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlSetterConsumer7 implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlSetterConsumer7(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int i = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The first argument must be an Integer and the second must match the element type of the
        // chosen branch, or the casts throw ClassCastException. Each call replaces the element at
        // that position instead of inserting a new one.
        switch (i) {
            case 0:
                ((CTOMathArgImpl) xmlComplexContentImpl).setOMathParaArray(((Integer) obj).intValue(), (CTOMathPara) obj2);
                return;
            default:
                ((CTRImpl) xmlComplexContentImpl).setT2Array(((Integer) obj).intValue(), (CTText) obj2);
                return;
        }
    }
}
