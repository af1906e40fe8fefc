/*
 * Consumer that removes an indexed child from an XMLBeans element; kind chooses the element type
 * and which removal to call.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SheetTypeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class XmlRemoveConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Kind 0 treats target as the colour element and removes a lum entry, so input 2 calls
        // removeLum(2). Any other kind treats target as a sheet and removes a trigger. A target of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTScRgbColorImpl) this.target).removeLum(((Integer) obj).intValue());
                return;
            default:
                ((SheetTypeImpl) this.target).removeTrigger(((Integer) obj).intValue());
                return;
        }
    }
}
