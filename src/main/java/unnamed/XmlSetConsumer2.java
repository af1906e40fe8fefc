/*
 * Two-argument consumer that replaces the child at an index of a bound XML element: kind 0 sets an
 * oleObject on a CTOleObjectsImpl, and any other kind sets an ins entry on a CTSdtContentRowImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class XmlSetConsumer2 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl element;

    public XmlSetConsumer2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (i) {
            // The first argument is the Integer index and the second is the new element, which
            // here is a CTOleObject.
            case 0:
                ((CTOleObjectsImpl) xmlComplexContentImpl).setOleObjectArray(((Integer) obj).intValue(), (CTOleObject) obj2);
                return;
            // Here the value must be a CTRunTrackChange; a wrong element class or value type fails
            // with ClassCastException.
            default:
                ((CTSdtContentRowImpl) xmlComplexContentImpl).setInsArray(((Integer) obj).intValue(), (CTRunTrackChange) obj2);
                return;
        }
    }
}
