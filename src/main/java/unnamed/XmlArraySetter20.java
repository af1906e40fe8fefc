/*
 * Sets the element at an Integer index on the stored target, chosen by caseId. Case 0 replaces a
 * VML group's wrap entry with a CTWrap, and any other value replaces a page-break list's entry
 * with a CTBreak.
 */
package unnamed;

import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;

public final class XmlArraySetter20 implements BiConsumer {
    public final int caseId;
    public final XmlComplexContentImpl target;

    public XmlArraySetter20(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.caseId = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both the target and the value must match the types for the case, or the casts throw
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                ((CTGroupImpl) this.target).setWrapArray(((Integer) obj).intValue(), (CTWrap) obj2);
                return;
            default:
                ((CTPageBreakImpl) this.target).setBrkArray(((Integer) obj).intValue(), (CTBreak) obj2);
                return;
        }
    }
}
