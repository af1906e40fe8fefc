/*
 * Index function bound to one XML element whose kind picks the call: kind 0 reads a group at the
 * index, kind 1 inserts a new proofErr there, and any other kind reads a customXmlInsRangeStart.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlGetFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl element;

    /**
     * The element must be the class that kind expects, CTGroupImpl, CTPImpl or
     * CTSdtContentRunImpl, or apply fails with ClassCastException; the argument must be an Integer
     * index.
     */
    public XmlGetFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (i) {
            case 0:
                return ((CTGroupImpl) xmlComplexContentImpl).getGroupArray(((Integer) obj).intValue());
            case 1:
                return ((CTPImpl) xmlComplexContentImpl).insertNewProofErr(((Integer) obj).intValue());
            default:
                return ((CTSdtContentRunImpl) xmlComplexContentImpl).getCustomXmlInsRangeStartArray(((Integer) obj).intValue());
        }
    }
}
