/*
 * Integer Consumer that removes the element at the given index from an XMLBeans object: kind 0
 * calls removeOleObject on a CTOleObjectsImpl, and any other kind calls removeIns on a
 * CTSdtContentRowImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class RemoveItemConsumer6 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveItemConsumer6(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // A null argument fails on unboxing. A target of the wrong type for its kind fails with
        // ClassCastException only when accept is called.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0 -> ((CTOleObjectsImpl) this.target).removeOleObject(intValue);
            default -> ((CTSdtContentRowImpl) this.target).removeIns(intValue);
        }
    }
}
