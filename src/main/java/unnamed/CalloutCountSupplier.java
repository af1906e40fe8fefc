/*
 * Returns a count of child elements from the wrapped XML bean, and index picks which one. Index 0
 * counts callout children of a VML rectangle. Any other value counts comment-range-end children of
 * a run-level content control.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class CalloutCountSupplier implements Supplier {
    public final int index;
    public final XmlComplexContentImpl element;

    public CalloutCountSupplier(XmlComplexContentImpl element, int index) {
        this.index = index;
        this.element = element;
    }

    @Override
    public final Object get() {
        int index = this.index;
        XmlComplexContentImpl element = this.element;

        // The index and the element's real type must agree, or the cast throws ClassCastException.
        switch (index) {
            case 0:
                return ((CTRectImpl) element).sizeOfCalloutArray();
            default:
                return ((CTSdtContentRunImpl) element).sizeOfCommentRangeEndArray();
        }
    }
}
