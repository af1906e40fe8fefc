/*
 * Adapts one XMLBeans call to a java.util.function.Function, chosen by kind. Kinds 0 to 3 and 5
 * pass arg as an Integer index to an array getter or insert method on target. Kind 4 passes target
 * and arg to DomImpl.C. Any kind that is not 0 to 4 takes the last branch.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;

public final class XmlFunction implements Function {
    public final int kind;
    public final Object target;

    public XmlFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        int k = this.kind;
        Object self = this.target;
        // target must be of the class its kind expects; a mismatch fails with ClassCastException.
        // A null index fails when it is unboxed.
        switch (k) {
            case 0: {
                return ((CTBdoContentRunImpl) self).insertNewMoveFromRangeStart((Integer) arg);
            }
            case 1: {
                return ((CTRImpl) self).getDelInstrTextArray((Integer) arg);
            }
            case 2: {
                return ((CTScatterSerImpl) self).insertNewErrBars((Integer) arg);
            }
            case 3: {
                return ((CTTabsImpl) self).getTabArray((Integer) arg);
            }
            case 4: {
                return DomImpl.C((SOAPElement) self, (DomImpl.Dom) arg);
            }
            default: {
                return ((UnionDocumentImpl.UnionImpl) self).getSimpleTypeArray((Integer) arg);
            }
        }
    }
}
