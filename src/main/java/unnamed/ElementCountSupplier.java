/*
 * Returns a count of child elements from the wrapped XML bean, chosen by index. Index 0 counts
 * left-border elements on a VML group. Any other value counts double-strikethrough elements in
 * paragraph run properties.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class ElementCountSupplier implements Supplier {
    public final int index;
    public final XmlComplexContentImpl element;

    public ElementCountSupplier(XmlComplexContentImpl element, int index) {
        this.index = index;
        this.element = element;
    }

    @Override
    public final Object get() {
        int index = this.index;
        XmlComplexContentImpl element = this.element;

        // The index and the element's actual type must match, or the cast throws
        // ClassCastException.
        switch (index) {
            case 0:
                return ((CTGroupImpl) element).sizeOfBorderleftArray();
            default:
                return ((CTParaRPrImpl) element).sizeOfDstrikeArray();
        }
    }
}
