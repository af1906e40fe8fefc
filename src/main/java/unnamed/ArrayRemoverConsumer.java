/*
 * Wraps one XMLBeans complex-content element as a Consumer that removes the child at a boxed
 * Integer index. Variant 0 removes a custom-XML move-to range end from structured-document row
 * content; every other variant removes a move-from range end from text box content.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ArrayRemoverConsumer implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl owner;

    public ArrayRemoverConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index) {
        // A null index throws NullPointerException on unboxing.
        switch (this.variant) {
            case 0:
                ((CTSdtContentRowImpl) this.owner).removeCustomXmlMoveToRangeEnd(((Integer) index).intValue());
                return;
            default:
                ((CTTxbxContentImpl) this.owner).removeMoveFromRangeEnd(((Integer) index).intValue());
                return;
        }
    }
}
