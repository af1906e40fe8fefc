/*
 * Consumer that removes one child element, by index, from an XmlBeans complex-content object. The
 * selector fixed at construction picks both the concrete class impl is cast to and the removal
 * method, so the two must be supplied in agreement or accept throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlRemoveConsumer18 implements Consumer {
    /**
     * 0 removes an sdt element from a CTBdoContentRunImpl, 1 an absolute anchor from a
     * CTDrawingImpl, 2 a customXmlDelRangeEnd from a CTOMathArgImpl, and any other value a redMod
     * from a CTSchemeColorImpl.
     */
    public final int $getThumbSize_y16;
    public final XmlComplexContentImpl impl;

    public XmlRemoveConsumer18(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.$getThumbSize_y16 = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$getThumbSize_y16;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // The argument must be an Integer index; a null throws NullPointerException when it is
        // unboxed.
        switch (i) {
            case 0:
                ((CTBdoContentRunImpl) xmlComplexContentImpl).removeSdt(((Integer) obj).intValue());
                return;
            case 1:
                ((CTDrawingImpl) xmlComplexContentImpl).removeAbsoluteAnchor(((Integer) obj).intValue());
                return;
            case 2:
                ((CTOMathArgImpl) xmlComplexContentImpl).removeCustomXmlDelRangeEnd(((Integer) obj).intValue());
                return;
            default:
                ((CTSchemeColorImpl) xmlComplexContentImpl).removeRedMod(((Integer) obj).intValue());
                return;
        }
    }
}
