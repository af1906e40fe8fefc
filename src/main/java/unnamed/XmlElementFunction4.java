/*
 * Adapts three XmlBeans accessors to java.util.function.Function, picked by kind. Kind 0 reads
 * getGreenArray on a CTHslColorImpl, kind 1 calls insertNewEffect on a CTParaRPrOriginalImpl, and
 * any other kind reads getPermStartArray on a CTRubyContentImpl. The argument must be an Integer
 * and the target must match the kind, or apply throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlElementFunction4 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementFunction4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTHslColorImpl) xmlComplexContentImpl).getGreenArray(((Integer) obj).intValue());
            case 1:
                // This case passes the boxed Integer straight through, while the other two unbox
                // it, so a null argument throws NullPointerException in those two cases.
                return ((CTParaRPrOriginalImpl) xmlComplexContentImpl).insertNewEffect((Integer) obj);
            default:
                return ((CTRubyContentImpl) xmlComplexContentImpl).getPermStartArray(((Integer) obj).intValue());
        }
    }
}
