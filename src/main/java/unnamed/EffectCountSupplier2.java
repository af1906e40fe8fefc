/*
 * Reports the size of an array in an XML bean, chosen by opcode: 0 returns the effect count of a
 * CTParaRPrImpl, and any other opcode returns the annotation count of a RedefineImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class EffectCountSupplier2 implements Supplier {

    public final int opcode;
    public final XmlComplexContentImpl target;

    public EffectCountSupplier2(XmlComplexContentImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public Object get() {
        // The target is cast for each opcode, so a mismatched pair throws ClassCastException when
        // get is called.
        switch (opcode) {
            case 0:
                return ((CTParaRPrImpl) target).sizeOfEffectArray();
            default:
                return ((RedefineDocumentImpl.RedefineImpl) target).sizeOfAnnotationArray();
        }
    }
}
