/*
 * Turns an Integer index into one of four XMLBeans calls on the stored target, chosen by caseId.
 * Case 0 reads a deleted-run element from a body, case 1 reads an effect style, and case 2 inserts
 * a new bookmark start into a math object. Any other value reads a unique constraint from a schema
 * element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ElementImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlArrayGetterFunction2 implements Function {
    public final int caseId;
    public final XmlComplexContentImpl target;

    public XmlArrayGetterFunction2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.caseId = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                // The target must be of the class that matches caseId, or the cast throws
                // ClassCastException; a null index throws on unboxing.
                return ((CTBodyImpl) this.target).getDelArray(((Integer) obj).intValue());
            case 1:
                return ((CTEffectStyleListImpl) this.target).getEffectStyleArray(((Integer) obj).intValue());
            case 2:
                // Unlike the reads, this case adds an element to the document each time it is
                // applied.
                return ((CTOMathImpl) this.target).insertNewBookmarkStart((Integer) obj);
            default:
                return ((ElementImpl) this.target).getUniqueArray(((Integer) obj).intValue());
        }
    }
}
