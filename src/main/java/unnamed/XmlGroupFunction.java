/*
 * Index function over one XmlBeans element, with the action picked by mode: 0 returns the
 * signatureline element at the given index from a CTGroupImpl, and any other mode inserts a new
 * ins child into a CTPImpl at that index. The element must match its mode, or the cast throws.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlGroupFunction implements Function {
    public final int mode;
    public final XmlComplexContentImpl element;

    public XmlGroupFunction(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.mode = n;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.mode;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (n) {
            default: {
                return ((CTPImpl)xmlComplexContentImpl).insertNewIns((Integer)object);
            }
            case 0: 
        }
        return ((CTGroupImpl)xmlComplexContentImpl).getSignaturelineArray((Integer)object);
    }
}
