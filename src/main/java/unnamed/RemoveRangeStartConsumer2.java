/*
 * A Consumer that removes the custom XML insertion range start at a given index from one of two
 * run types. Kind 0 targets a CTBdoContentRunImpl, and any other kind a CTDirContentRunImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class RemoveRangeStartConsumer2 implements Consumer {
    /**
     * Fixed at construction. It must match the target's implementation class, or the cast in
     * accept throws ClassCastException, and any value other than 0 selects the second type.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveRangeStartConsumer2(XmlComplexContentImpl xmlComplexContentImpl, int i10) {
        this.kind = i10;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A null index fails on unboxing before any removal happens.
        Integer rangeStartToRemove = (Integer) obj;
        switch (this.kind) {
            case 0:
                ((CTBdoContentRunImpl) this.target).removeCustomXmlInsRangeStart(rangeStartToRemove.intValue());
                break;
            default:
                ((CTDirContentRunImpl) this.target).removeCustomXmlInsRangeStart(rangeStartToRemove.intValue());
                break;
        }
    }
}
