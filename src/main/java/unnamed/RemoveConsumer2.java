/*
 * Consumer that removes the element at the given index from an XML bean: kind 0 calls removeDel on
 * a CTCustomXmlRunImpl, any other kind calls removeGamma on a CTPresetColorImpl. The target's
 * class must match the kind or the cast throws ClassCastException, and a null Integer throws
 * NullPointerException on unboxing.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class RemoveConsumer2 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        switch (this.kind) {
            case 0:
                ((CTCustomXmlRunImpl) this.target).removeDel(num.intValue());
                return;
            default:
                ((CTPresetColorImpl) this.target).removeGamma(num.intValue());
                return;
        }
    }

    /**
     * Argument order is target then kind, the reverse of the field order.
     */
    public RemoveConsumer2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }
}
