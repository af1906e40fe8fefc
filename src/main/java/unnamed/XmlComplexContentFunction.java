/*
 * Function whose switching_field picks one XMLBeans call on impl with an Integer argument. Case 0
 * reads a conditional-formatting rule by index, case 1 inserts a new func element, and every other
 * value inserts a new slide master id. impl must be the subclass that its case casts to, or the
 * call fails with ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlComplexContentFunction implements Function {
    public final int switching_field;
    public final XmlComplexContentImpl impl;

    public XmlComplexContentFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.switching_field = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.switching_field;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        switch (i) {
            case 0:
                // A null argument throws NullPointerException when it is unboxed here and in the
                // default case.
                return ((CTConditionalFormattingImpl) xmlComplexContentImpl).getCfRuleArray(((Integer) obj).intValue());
            case 1:
                // Here the Integer object is passed as is, with no unboxing.
                return ((CTRunTrackChangeImpl) xmlComplexContentImpl).insertNewFunc((Integer) obj);
            default:
                return ((CTSlideMasterIdListImpl) xmlComplexContentImpl).insertNewSldMasterId(((Integer) obj).intValue());
        }
    }
}
