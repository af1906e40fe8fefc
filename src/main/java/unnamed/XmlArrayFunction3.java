/*
 * Adapts one of two XMLBeans calls into an Integer-taking Function, picked by selector. Selector 0
 * gets the r element at the given index from a CTDirContentRunImpl; any other value inserts a new
 * alphaOff element at that index into a CTSystemColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlArrayFunction3 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlArrayFunction3(XmlComplexContentImpl xmlComplexContentImpl, int selector) {
        this.selector = selector;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object param) {
        int selector;
        XmlComplexContentImpl target;
        selector = this.selector;
        int operand = (Integer) param;
        target = this.target;
        // The target must be the class that matches the selector, or the cast throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return ((CTDirContentRunImpl) target)
                        .getRArray(operand);
            default:
                return ((CTSystemColorImpl) target)
                        .insertNewAlphaOff(operand);
        }
    }
}
