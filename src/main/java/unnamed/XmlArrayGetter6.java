/*
 * Index-taking function over an XML bean, with kind choosing the bean type and the call; the
 * argument must be an Integer.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class XmlArrayGetter6 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayGetter6(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object i) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            case 0:
                // Kind 0 reads a NoThreeD2 value and kind 1 a shadow element at the index, without
                // changing the bean.
                return ((CTClientDataImpl) xmlComplexContentImpl).xgetNoThreeD2Array(((Integer) i).intValue());
            case 1:
                return ((CTRPrOriginalImpl) xmlComplexContentImpl).getShadowArray(((Integer) i).intValue());
            default:
                // Any other kind changes the bean: it inserts a new custom XML insert range end at
                // the index and returns it.
                return ((CTSdtContentRowImpl) xmlComplexContentImpl).insertNewCustomXmlInsRangeEnd(((Integer) i).intValue());
        }
    }
}
