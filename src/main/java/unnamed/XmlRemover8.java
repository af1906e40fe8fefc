/*
 * Removes an element by index from an XML bean chosen by kind. Kind 0 removes an imprint from a
 * CTParaRPrOriginalImpl, and any other kind removes a borderbottom from a CTShapetypeImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlRemover8 implements Consumer {

    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemover8(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a non-null Integer; null fails when it is unboxed.
        int index = ((Integer) obj).intValue();
        // target must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((CTParaRPrOriginalImpl) target)
                        .removeImprint(index);
                break;
            default:
                ((CTShapetypeImpl) target)
                        .removeBorderbottom(index);
                break;
        }
    }
}
