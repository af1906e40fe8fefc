/*
 * Wraps one XML bean and an int selector as a Function that takes an Integer. Selector 0 treats
 * the target as CTCustomXmlRunImpl and inserts a new sdt element at that position. Any other
 * selector treats it as CTHyperlinkImpl and returns the simple-field element at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class ComplexContentFunction2 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public ComplexContentFunction2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target's real type must match the selector, or the cast throws ClassCastException; a
        // null argument fails at intValue().
        switch (this.selector) {
            case 0:
                Integer position = (Integer) obj;
                return ((CTCustomXmlRunImpl) this.target).insertNewSdt(position.intValue());
            default:
                Integer index = (Integer) obj;
                return ((CTHyperlinkImpl) this.target).getFldSimpleArray(index.intValue());
        }
    }
}
