/*
 * Function that maps an Integer index to a child of an XmlBeans element, with kind choosing the
 * element type and the operation. Kind 0 inserts a new proofErr element at that index in a
 * CTDirContentRunImpl and returns it. Kind 1 reads a pt entry from a CTNumDataImpl, kind 2 reads
 * an invGamma entry from a CTScRgbColorImpl, and any other kind reads an invGamma entry from a
 * CTSystemColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlGetter implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlGetter(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Only kind 0 changes the document, because it inserts the element it returns. The target
        // must be the type its kind casts to, and a null index fails when it is unboxed.
        switch (kind) {
            case 0:
                return ((CTDirContentRunImpl) xmlComplexContentImpl).insertNewProofErr(((Integer) obj).intValue());
            case 1:
                return ((CTNumDataImpl) xmlComplexContentImpl).getPtArray(((Integer) obj).intValue());
            case 2:
                return ((CTScRgbColorImpl) xmlComplexContentImpl).getInvGammaArray(((Integer) obj).intValue());
            default:
                return ((CTSystemColorImpl) xmlComplexContentImpl).getInvGammaArray(((Integer) obj).intValue());
        }
    }
}
