/*
 * A BiConsumer that replaces the element at an Integer index in a repeated child list of an XML
 * bean. Kind 0 sets a shape in a VML group, and any other kind sets a highlight in paragraph run
 * properties.
 */
package unnamed;

import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class VmlElementSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public VmlElementSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target's real class has to match the kind, or the cast throws ClassCastException. A
        // null index throws NullPointerException when intValue unboxes it.
        switch (kind) {
            case 0:
                ((CTGroupImpl) xmlComplexContentImpl).setShapeArray(((Integer) obj).intValue(), (CTShape) obj2);
                return;
            default:
                ((CTParaRPrImpl) xmlComplexContentImpl).setHighlightArray(((Integer) obj).intValue(), (CTHighlight) obj2);
                return;
        }
    }
}
