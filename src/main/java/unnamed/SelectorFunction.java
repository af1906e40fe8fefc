/*
 * Maps an Integer index to an XML element operation, chosen by a fixed selector.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class SelectorFunction implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public SelectorFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        int iIntValue = ((Integer) obj).intValue();
        // Selector 0 treats the target as a CTCustomXmlRunImpl and returns its move-to range end
        // at the index. Any other value treats it as a CTLineImpl and inserts new formulas at the
        // index. A target of the other type throws ClassCastException, and a null input fails on
        // unboxing.
        switch (selector) {
            case 0:
                return ((CTCustomXmlRunImpl) xmlComplexContentImpl).getMoveToRangeEndArray(iIntValue);
            default:
                return ((CTLineImpl) xmlComplexContentImpl).insertNewFormulas(iIntValue);
        }
    }
}
