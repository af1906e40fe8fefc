/*
 * Function taking an Integer index: variant 0 inserts a new alphaBiLevel element into a
 * CTEffectContainerImpl target, and any other variant reads the customXml element at that index
 * from a CTOMathArgImpl target. A target of the wrong type fails the cast.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class XmlElementAccessor7 implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor7(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((CTEffectContainerImpl) this.target).insertNewAlphaBiLevel(((Integer) obj).intValue());
            default:
                return ((CTOMathArgImpl) this.target).getCustomXmlArray(((Integer) obj).intValue());
        }
    }
}
