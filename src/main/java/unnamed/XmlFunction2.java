/*
 * Function that applies one of five XMLBeans operations to a captured complex-content object,
 * chosen by a selector fixed at construction. The argument is taken as an Integer index. Selectors
 * 0, 2 and 3 insert a new child element at that index, while selector 1 and any value outside 0–3
 * read an array element at that index. The target's concrete type must match the selector, or the
 * cast fails with ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlFunction2
implements Function {
    public final XmlComplexContentImpl target;
    public final int selector;

    public XmlFunction2(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.selector = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.selector;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (n) {
            default: {
                return ((CTSdtContentBlockImpl)xmlComplexContentImpl).getMoveFromRangeEndArray(((Integer)object).intValue());
            }
            case 3: {
                return ((CTRPrImpl)xmlComplexContentImpl).insertNewRtl((Integer)object);
            }
            case 2: {
                return ((CTOMathImpl)xmlComplexContentImpl).insertNewMoveFromRangeStart((Integer)object);
            }
            case 1: {
                return ((CTExtensionListImpl)xmlComplexContentImpl).getExtArray(((Integer)object).intValue());
            }
            // Case 0 has no body and leaves the switch, reaching the CTBodyImpl insert below.
            case 0: 
        }
        return ((CTBodyImpl)xmlComplexContentImpl).insertNewCustomXmlMoveFromRangeStart((Integer)object);
    }
}
