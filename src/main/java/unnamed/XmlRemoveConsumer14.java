/*
 * Consumer that removes the child at a given index from a bound XML element: kind 0 removes a
 * textpath from a CTRectImpl, and any other kind removes a moveToRangeEnd from a
 * CTSdtContentRunImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlRemoveConsumer14 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl element;

    public XmlRemoveConsumer14(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        // Kind is fixed at construction, so each instance always targets one element type, and the
        // element passed in must match it.
        switch (i) {
            case 0:
                ((CTRectImpl) xmlComplexContentImpl).removeTextpath(((Integer) obj).intValue());
                return;
            default:
                ((CTSdtContentRunImpl) xmlComplexContentImpl).removeMoveToRangeEnd(((Integer) obj).intValue());
                return;
        }
    }
}
