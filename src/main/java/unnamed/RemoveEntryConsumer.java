/*
 * Integer Consumer that removes the element at the given index from an XMLBeans object. The kind
 * chosen at construction picks the call: 0 calls removeGroup on a CTGroupImpl, and any other kind
 * calls removeCustomXmlInsRangeStart on a CTSdtContentRunImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RemoveEntryConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveEntryConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // A null argument throws NullPointerException here. A target that does not match kind
        // throws ClassCastException only when accept runs, not at construction.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0 -> {
                ((CTGroupImpl) this.target).removeGroup(intValue);
            }
            default -> {
                ((CTSdtContentRunImpl) this.target).removeCustomXmlInsRangeStart(intValue);
            }
        }
    }
}
