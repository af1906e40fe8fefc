/*
 * Wraps one of two XmlBeans array getters as a Function from an Integer index to an element, with
 * kind choosing the getter when the object is built.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class ArrayGetterFunction2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArrayGetterFunction2(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 reads handles from a CTOvalImpl and any other kind reads outline from a
        // CTRPrOriginalImpl. The target must match kind or the cast throws ClassCastException, and
        // a null index fails on unboxing.
        switch (this.kind) {
            case 0:
                return ((CTOvalImpl) this.target).getHandlesArray(((Integer) obj).intValue());
            default:
                return ((CTRPrOriginalImpl) this.target).getOutlineArray(((Integer) obj).intValue());
        }
    }
}
