/*
 * BiConsumer that replaces an item at an int index in an XMLBeans array. Kind 0 sets a
 * luminance-modulation percentage on an HSL color. Any other kind sets a move-from range start on
 * ruby content. The target and the second argument must match the kind, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlArraySetter4 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySetter4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((CTHslColorImpl) this.target).setLumModArray(((Integer) obj).intValue(), (CTPercentage) obj2);
                return;
            // Any nonzero kind takes this path, and here the second argument must be a
            // CTMoveBookmark.
            default:
                ((CTRubyContentImpl) this.target).setMoveFromRangeStartArray(((Integer) obj).intValue(), (CTMoveBookmark) obj2);
                return;
        }
    }
}
