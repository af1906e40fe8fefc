/*
 * Function adapter over an XML bean chosen by kind, taking an Integer index as its input.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlGetterAdapter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;
    public XmlGetterAdapter2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object apply(Object a) {
        // Kind 0 casts target to CTParaRPrOriginalImpl and calls insertNewSz at the index. Any
        // other kind reads getMoveFromRangeEndArray at the index from a CTRowImpl. A mismatched
        // target or a non-Integer input throws ClassCastException.
        switch (this.kind) {
            case 0:
                CTParaRPrOriginalImpl dataImplCTParaRPrOriginal = (CTParaRPrOriginalImpl) this.target;
                return dataImplCTParaRPrOriginal.insertNewSz(((Integer) a).intValue());
            default:
                return ((CTRowImpl) this.target).getMoveFromRangeEndArray(((Integer) a).intValue());
        }
    }
}
