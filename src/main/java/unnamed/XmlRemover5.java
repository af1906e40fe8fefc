/*
 * Removes the child at an Integer index from the wrapped XML bean, with the type code choosing the
 * list. Code 0 removes a tint from CTHslColorImpl, 1 an equation array from CTRunTrackChangeImpl,
 * and any other code a move-to element from CTSimpleFieldImpl. A mismatched target or a
 * non-Integer argument fails on the cast.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlRemover5 implements Consumer {
    public final int type;
    public final XmlComplexContentImpl target;

    public XmlRemover5(XmlComplexContentImpl xmlComplexContentImpl, int type) {
        this.type = type;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                ((CTHslColorImpl) target).removeTint((Integer) obj);
                break;
            case 1:
                ((CTRunTrackChangeImpl) target).removeEqArr((Integer) obj);
                break;
            default:
                ((CTSimpleFieldImpl) target).removeMoveTo((Integer) obj);
                break;
        }
    }
}
