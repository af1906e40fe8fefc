package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

/**
 * Supplier that returns the size of a repeated child array of the bound XmlBeans object;
 * the selector picks which binding and array are used.
 */
public final class HighlightSizeSupplier implements Supplier {

    public final int selector;
    public final XmlComplexContentImpl target;

    public HighlightSizeSupplier(XmlComplexContentImpl xmlcomplexcontentimpl, int selector) {
        this.selector = selector;
        target = xmlcomplexcontentimpl;
    }

    public final Object get() {
        int size;
        if (selector != 0) {
            size = ((CTShapetypeImpl)target).sizeOfSkewArray();
        } else {
            size = ((CTParaRPrOriginalImpl)target).sizeOfHighlightArray();
        }
        return Integer.valueOf(size);
    }
}
