/*
 * Integer-indexed Function whose kind picks the XMLBeans target type and call. Kind 0 calls
 * insertNewCF on CTClientDataImpl, 1 calls insertNewPermEnd on CTHdrFtrImpl, and 2 calls
 * insertNewStrike on CTParaRPrOriginalImpl. Any other kind calls getTextboxArray on
 * CTShapetypeImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlInserterFunction implements Function {
    public final int kind;
    /**
     * target must be the class its kind expects; a mismatch throws ClassCastException when apply
     * runs, not at construction.
     */
    public final XmlComplexContentImpl target;

    public XmlInserterFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).insertNewCF(((Integer) obj).intValue());
            case 1:
                return ((CTHdrFtrImpl) xmlComplexContentImpl).insertNewPermEnd(((Integer) obj).intValue());
            case 2:
                return ((CTParaRPrOriginalImpl) xmlComplexContentImpl).insertNewStrike(((Integer) obj).intValue());
            default:
                return ((CTShapetypeImpl) xmlComplexContentImpl).getTextboxArray(((Integer) obj).intValue());
        }
    }
}
