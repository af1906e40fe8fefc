/*
 * Maps an Integer index to an XMLBeans call on the stored target, chosen by caseId. Case 0 inserts
 * an extrusion into an oval and case 1 reads an effect from original run properties. Any other
 * value inserts a math object into row-level content.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class XmlElementFunction14 implements Function {
    public final int caseId;
    public final XmlComplexContentImpl target;

    public XmlElementFunction14(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.caseId = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The stored target must be the class that matches caseId, or the cast throws; cases 0 and
        // the default add to the document.
        switch (this.caseId) {
            case 0:
                return ((CTOvalImpl) this.target).insertNewExtrusion((Integer) obj);
            case 1:
                return ((CTRPrOriginalImpl) this.target).getEffectArray(((Integer) obj).intValue());
            default:
                return ((CTSdtContentRowImpl) this.target).insertNewOMath((Integer) obj);
        }
    }
}
