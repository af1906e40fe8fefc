/*
 * Adapts one of two XMLBeans calls into an Integer-taking Function, picked by selector. Selector 0
 * gets the effect element at the given index from a CTParaRPrOriginalImpl; any other value inserts
 * a new fld element at that index into a TextTypeImpl.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.TextTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlInsertFunction14 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction14(XmlComplexContentImpl xmlComplexContentImpl, int selector) {
        this.selector = selector;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object param) {
        int selector;
        XmlComplexContentImpl target;
        selector = this.selector;
        // Unboxing happens before the switch, so a null argument throws NullPointerException
        // whichever selector is set.
        int operand = (Integer) param;
        target = this.target;
        switch (selector) {
            case 0:
                return ((CTParaRPrOriginalImpl) target).getEffectArray(operand);
            default:
                return ((TextTypeImpl) target).insertNewFld(operand);
        }
    }
}
