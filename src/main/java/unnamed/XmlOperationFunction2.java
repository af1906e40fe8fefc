/*
 * Function whose kind chooses one call on a stored target. Kinds 0 to 2 take an Integer index and
 * call insertNewBdo on a CTBdoContentRunImpl, insertNewFootnoteRef on a CTRImpl, or getDPtArray on
 * a CTScatterSerImpl. Any other kind hands the target, as a SOAPElement, and the argument, as a
 * DomImpl.Dom, to DomImpl.c0.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlOperationFunction2 implements Function {
    public final int kind;
    /**
     * This is typed Object because the last kind needs a SOAPElement rather than an XMLBeans
     * element.
     */
    public final Object target;

    public XmlOperationFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTBdoContentRunImpl) this.target).insertNewBdo(((Integer) obj).intValue());
            case 1:
                return ((CTRImpl) this.target).insertNewFootnoteRef(((Integer) obj).intValue());
            case 2:
                return ((CTScatterSerImpl) this.target).getDPtArray(((Integer) obj).intValue());
            default:
                // Here the argument must be a DomImpl.Dom rather than an Integer.
                return DomImpl.c0((SOAPElement) this.target, (DomImpl.Dom) obj);
        }
    }
}
