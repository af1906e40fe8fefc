/*
 * Function that inserts a new child element at a given index into an XMLBeans element, with kind
 * choosing the element type.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlInsertFunction11 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction11(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Any nonzero kind inserts a drawing into the math-schema CTR element, while kind 0
        // inserts a sub-document into a directional content run; the target must match or the cast
        // throws.
        if (this.kind != 0) {
            return ((CTRImpl) this.target).insertNewDrawing((Integer) obj);
        }
        return ((CTDirContentRunImpl) this.target).insertNewSubDoc((Integer) obj);
    }
}
