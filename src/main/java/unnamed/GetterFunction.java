/*
 * Turns an integer argument into a call on an XML bean owner, and the type fixed at construction
 * picks the call. Type 0 reads the hue-offset element at that index, 1 inserts a new w element
 * there, and any other value inserts a new proof-error element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class GetterFunction implements Function {
    public final int type;
    public final XmlComplexContentImpl owner;

    public GetterFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.type = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.type;
        XmlComplexContentImpl xmlComplexContentImpl = this.owner;
        // The owner is cast to the class its case expects, so a mismatched owner and type fails
        // with ClassCastException; a non-Integer argument fails the same way.
        switch (i) {
            case 0:
                return ((CTHslColorImpl) xmlComplexContentImpl).getHueOffArray(((Integer) obj).intValue());
            case 1:
                return ((CTParaRPrOriginalImpl) xmlComplexContentImpl).insertNewW(((Integer) obj).intValue());
            default:
                return ((CTRubyContentImpl) xmlComplexContentImpl).insertNewProofErr(((Integer) obj).intValue());
        }
    }
}
