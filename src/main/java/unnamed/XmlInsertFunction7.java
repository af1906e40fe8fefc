/*
 * Function over an Integer index whose action is chosen by the variant given at construction. The
 * stored XmlBeans content is cast to one of five concrete types, and the matching indexed call
 * runs. Variants 0 to 3 select group extrusion insert, run-properties size get, round-rect
 * left-border insert and run-content bdo insert. Any other value falls through to the vector ui8
 * insert.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlInsertFunction7 implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction7(XmlComplexContentImpl content, int i) {
        this.target = content;
        this.variant = i;
    }

    @Override
    public Object apply(Object obj) {
        // The target must have the type its variant expects, or the cast throws
        // ClassCastException, e.g. variant 2 with a CTGroupImpl target fails.
        switch (this.variant) {
            case 0:
                return ((CTGroupImpl) this.target).insertNewExtrusion(((Integer) obj).intValue());
            case 1:
                return ((CTParaRPrImpl) this.target).getSzArray(((Integer) obj).intValue());
            case 2:
                return ((CTRoundRectImpl) this.target).insertNewBorderleft(((Integer) obj).intValue());
            case 3:
                return ((CTSdtContentRunImpl) this.target).insertNewBdo(((Integer) obj).intValue());
            default:
                return ((CTVectorImpl) this.target).insertNewUi8(((Integer) obj).intValue());
        }
    }
}
