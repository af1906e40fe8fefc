/*
 * Exposes one of two operations through java.util.function.Function. The selector fixed at
 * construction chooses the operation.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class DomNodeFunction implements Function {
    public final int selector;
    public final Object target;

    /**
     * Selector 0 treats the target as a CTRImpl and the argument as an Integer index. Any other
     * selector treats them as a SOAPElement and a DomImpl.Dom passed to DomImpl.w0. Wrong types
     * fail only when apply runs, with ClassCastException.
     */
    public DomNodeFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return ((CTRImpl) this.target).getMonthShortArray(((Integer) obj).intValue());
            default:
                return DomImpl.w0((SOAPElement) this.target, (DomImpl.Dom) obj);
        }
    }
}
