/*
 * Supplies, as an Integer, the size of one child array of an XML bean. The index fixed at
 * construction chooses both the element type the source is cast to and which array is counted.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;

public final class OvalCountSupplier implements Supplier {
    public final int index;
    public final XmlComplexContentImpl source;

    public OvalCountSupplier(XmlComplexContentImpl obj, int i) {
        index = i;
        source = obj;
    }

    @Override
    public final Object get() {
        // Indexes 0 and 1 pick fixed arrays, and any other value counts the settings' smart tag
        // types. A source of the wrong type throws ClassCastException.
        switch (index) {
            case 0:
                return Integer.valueOf(((CTGroupImpl) source).sizeOfOvalArray());
            case 1:
                return Integer.valueOf(((CTParaRPrImpl) source).sizeOfRtlArray());
            default:
                return Integer.valueOf(((CTSettingsImpl) source).sizeOfSmartTagTypeArray());
        }
    }
}
