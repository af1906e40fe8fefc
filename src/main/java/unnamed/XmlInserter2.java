/*
 * A Function from an Integer index to an XmlBeans child object of the captured element, with kind
 * picking both the element type and the operation. Kind 0 inserts a new script location into a
 * CTClientDataImpl. Kind 1 inserts a new highlight into a CTParaRPrOriginalImpl. Kind 2 reads the
 * move-to range end at that index from a CTRubyContentImpl. Every other kind inserts a new skew
 * into a CTShapetypeImpl. The element must match its kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlInserter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl element;

    public XmlInserter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A null Integer throws NullPointerException when it is unboxed.
        Integer num = (Integer) obj;
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (i) {
            case 0:
                int index = num.intValue();
                CTClientDataImpl clientData = (CTClientDataImpl) xmlComplexContentImpl;
                return clientData.insertNewScriptLocation(index);
            case 1:
                return ((CTParaRPrOriginalImpl) xmlComplexContentImpl).insertNewHighlight(num.intValue());
            case 2:
                int index2 = num.intValue();
                CTRubyContentImpl rubyContent = (CTRubyContentImpl) xmlComplexContentImpl;
                // This branch reads an existing entry and does not insert one, so it returns the
                // child already at that index.
                return rubyContent.getMoveToRangeEndArray(index2);
            // Any kind other than 0, 1 or 2, for example 3 or 9, comes here.
            default:
                int index3 = num.intValue();
                CTShapetypeImpl shapetype = (CTShapetypeImpl) xmlComplexContentImpl;
                return shapetype.insertNewSkew(index3);
        }
    }
}
