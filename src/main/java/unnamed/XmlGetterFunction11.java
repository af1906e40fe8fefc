/*
 * Function that sends an Integer index to one of three XMLBeans accessors by kind. Kind 0 gets
 * from the m array of a math object, and kind 1 gets a move-to-range-end element from block
 * content. Any other kind calls insertNewPage, which adds an element instead of reading one.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlGetterFunction11 implements Function {
    public final XmlComplexContentImpl target;
    /**
     * Set at construction; target must be of the class that its kind casts to.
     */
    public final int kind;

    public XmlGetterFunction11(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object index) {
        int i = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (i) {
            case 0:
                return ((CTOMathImpl) target).getMArray(((Integer) index).intValue());
            case 1:
                return ((CTSdtContentBlockImpl) target).getMoveToRangeEndArray(((Integer) index).intValue());
            default:
                return ((PagesTypeImpl) target).insertNewPage((Integer) index);
        }
    }
}
