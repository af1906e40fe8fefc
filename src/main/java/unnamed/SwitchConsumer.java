/*
 * Consumer that dispatches on caseIndex. Case 0 passes the stored SOAPElement and the Dom argument
 * to DomImpl.l0; any other value removes the redefine at the Integer argument's index from the
 * stored SchemaImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.soap.SOAPElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;

public final class SwitchConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Its runtime type must match the case chosen by caseIndex, else accept throws
     * ClassCastException.
     */
    public final Object target;

    public SwitchConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                DomImpl.l0((SOAPElement) this.target, (DomImpl.Dom) obj);
                return;
            default:
                ((SchemaDocumentImpl.SchemaImpl) this.target).removeRedefine(((Integer) obj).intValue());
                return;
        }
    }
}
