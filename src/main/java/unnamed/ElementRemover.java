/*
 * Consumer that removes the child element at a given Integer index from an XML bean. Kind 0 calls
 * removeBlend on an effect container; any other kind calls removeStrike on a run-properties
 * element.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class ElementRemover implements Consumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public ElementRemover(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object object) {
        XmlComplexContentImpl xmlComplexContentImpl;
        switch (this.kind) {
            default: {
                xmlComplexContentImpl = this.target;
                // The target must be of the class the kind expects, or the cast throws
                // ClassCastException; a null index throws on unboxing.
                int n = (Integer)object;
                ((CTRPrEltImpl)xmlComplexContentImpl).removeStrike(n);
                return;
            }
            // Case 0 has no body, so it leaves the switch and runs the removeBlend code below; the
            // default branch returns before reaching that code.
            case 0: 
        }
        xmlComplexContentImpl = this.target;
        int n = (Integer)object;
        ((CTEffectContainerImpl)xmlComplexContentImpl).removeBlend(n);
    }
}
