/*
 * Adapts two XMLBeans calls to a Function over an Integer index, choosing the call by kind.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlRunApplier implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlRunApplier(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 returns the alphaOutset element at the index, any other kind inserts a new
        // footnote reference at that index, and a target of the wrong type fails the cast.
        switch (kind) {
            case 0:
                return ((CTEffectContainerImpl) target).getAlphaOutsetArray(((Integer) index).intValue());
            default:
                return ((CTRImpl) target).insertNewFootnoteReference((Integer) index);
        }
    }
}
