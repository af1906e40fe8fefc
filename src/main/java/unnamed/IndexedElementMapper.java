/*
 * Turns an Integer index into an XML element of the wrapped target, choosing the operation by
 * kind. One operation creates a new picture element, and the other only reads an existing emboss
 * entry.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class IndexedElementMapper implements Function {
    // 0 inserts a picture into a group shape, anything else reads an emboss entry
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedElementMapper(XmlComplexContentImpl obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // A null argument throws NullPointerException when unboxed. The target's runtime type must
        // match kind, or the cast below throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                return ((CTGroupShapeImpl) xmlComplexContentImpl).insertNewPic(intValue);
            default:
                return ((CTParaRPrImpl) xmlComplexContentImpl).getEmbossArray(intValue);
        }
    }
}
