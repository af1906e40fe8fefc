/*
 * Function whose action depends on variant. Variant 0 inserts a new sysClr at the given Integer
 * position of a CTDuotoneEffectImpl, variant 1 reads the fldChar entry at that index from a
 * CTRImpl, and any other variant passes the held SOAPElement and the argument Dom to DomImpl.g0.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlMutationFunction implements Function {
    public final int variant;
    public final Object target;

    public XmlMutationFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((CTDuotoneEffectImpl) this.target).insertNewSysClr((Integer) obj);
            case 1:
                return ((CTRImpl) this.target).getFldCharArray(((Integer) obj).intValue());
            default:
                return DomImpl.g0((SOAPElement) this.target, (DomImpl.Dom) obj);
        }
    }
}
