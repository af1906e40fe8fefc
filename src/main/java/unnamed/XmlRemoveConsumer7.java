/*
 * Adapts two index-based XMLBeans removals to a Consumer of an Integer index; the variant given at
 * construction chooses which element list loses an entry.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlRemoveConsumer7 implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer7(XmlComplexContentImpl xmlComplexContentImpl, int variant) {
        this.variant = variant;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object index) {
        int variant = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Variant 0 calls removePermEnd on a CTSdtContentBlockImpl, and any other variant calls
        // removeP on a CTTcImpl. A null index fails when unboxed, and a target of the wrong type
        // fails the cast.
        switch (variant) {
            case 0:
                ((CTSdtContentBlockImpl) xmlComplexContentImpl).removePermEnd(((Integer) index).intValue());
                return;
            default:
                ((CTTcImpl) xmlComplexContentImpl).removeP(((Integer) index).intValue());
                return;
        }
    }
}
