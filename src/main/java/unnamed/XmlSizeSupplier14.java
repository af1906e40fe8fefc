/*
 * A Supplier that reports the length of one array property of an XmlBeans element, boxed as an
 * Integer: kind 0 counts formula entries, and any other kind counts proof-error entries.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTFormulasImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class XmlSizeSupplier14 implements Supplier {
    /**
     * Selects the cast and count used by get(); target must match it.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSizeSupplier14(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Holds whichever count the chosen branch produced, not only the proof-error count.
        int sizeOfProofErrArray;
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (kind) {
            case 0:
                sizeOfProofErrArray = ((CTFormulasImpl) target).sizeOfFArray();
                break;
            default:
                sizeOfProofErrArray = ((CTSdtContentRowImpl) target).sizeOfProofErrArray();
                break;
        }
        return Integer.valueOf(sizeOfProofErrArray);
    }
}
