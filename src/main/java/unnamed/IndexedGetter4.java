/*
 * A one-argument function that, given an Integer position, calls one of four positional XmlBeans
 * accessors on the wrapped object. The index fixed at construction selects both the cast and the
 * call. Cases 0 and 2 insert a new element at that position and return it, case 1 reads a ruby
 * element, and any other index reads a custom XML move-to range end.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class IndexedGetter4 implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public IndexedGetter4(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return ((CTDuotoneEffectImpl) this.target).insertNewPrstClr(((Integer) obj).intValue());
            case 1:
                return ((CTRImpl) this.target).getRubyArray(((Integer) obj).intValue());
            case 2:
                return ((CTSchemeColorImpl) this.target).insertNewInvGamma(((Integer) obj).intValue());
            default:
                return ((CTTblImpl) this.target).getCustomXmlMoveToRangeEndArray(((Integer) obj).intValue());
        }
    }
}
