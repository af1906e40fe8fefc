/*
 * Index-taking function that calls one XmlBeans accessor or insert method on the wrapped element,
 * chosen by kind at construction. apply casts the target to the class the kind expects, so a
 * target of another class throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlArrayFunction8 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayFunction8(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 inserts a new fill overlay at the index on a CTBlipImpl, 1 reads an alpha-floor
        // entry, 2 a condense entry, 3 inserts a green-mod entry, and any other kind reads a
        // move-from entry of a CTTblImpl.
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            case 0:
                return ((CTBlipImpl) xmlComplexContentImpl).insertNewFillOverlay(((Integer) obj).intValue());
            case 1:
                return ((CTEffectContainerImpl) xmlComplexContentImpl).getAlphaFloorArray(((Integer) obj).intValue());
            case 2:
                return ((CTRPrEltImpl) xmlComplexContentImpl).getCondenseArray(((Integer) obj).intValue());
            case 3:
                return ((CTSchemeColorImpl) xmlComplexContentImpl).insertNewGreenMod(((Integer) obj).intValue());
            default:
                return ((CTTblImpl) xmlComplexContentImpl).getMoveFromArray(((Integer) obj).intValue());
        }
    }
}
