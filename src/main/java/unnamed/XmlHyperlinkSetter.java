/*
 * BiConsumer that writes an element at an index into a list held by an XML bean, with kind
 * choosing the target. Kind 0 sets a CTHyperlink in a CTBdoContentRunImpl's hyperlink array, and
 * any other kind sets a CTPositiveFixedAngle in a CTScRgbColorImpl's hue array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedAngle;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlHyperlinkSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlHyperlinkSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The first argument must be an Integer index and target must be the class that kind
        // expects, otherwise the casts throw ClassCastException.
        switch (i) {
            case 0:
                ((CTBdoContentRunImpl) xmlComplexContentImpl).setHyperlinkArray(((Integer) obj).intValue(), (CTHyperlink) obj2);
                break;
            default:
                ((CTScRgbColorImpl) xmlComplexContentImpl).setHueArray(((Integer) obj).intValue(), (CTPositiveFixedAngle) obj2);
                break;
        }
    }
}
