/*
 * Supplies a child-element count from an XMLBeans object, chosen by kind. Kind 0 counts the
 * textbox elements of a CTRectImpl, and any other value counts the ui4 elements of a CTVectorImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class TextboxCountSupplier implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl target;

    public TextboxCountSupplier(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get(){
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        int count;
        switch (kind) {
            case 0: count = ((CTRectImpl) target).sizeOfTextboxArray(); break;
            default: count = ((CTVectorImpl) target).sizeOfUi4Array();
        }
        // The int is boxed to Integer on return, and each get call counts afresh.
        return count;
    }
}
