/*
 * Wraps one of two XMLBeans calls as a Function of an Integer index, chosen by kind. Kind 0
 * inserts a new Sym element at that index in a math CTRImpl, and any other kind returns the
 * hue-offset entry at that index of a CTScRgbColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class InsertElementFunction2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public InsertElementFunction2(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        // A mismatch between kind and target's class throws ClassCastException, and a null index
        // fails on unboxing.
        switch (this.kind) {
            default: {
                return ((CTScRgbColorImpl)this.target).getHueOffArray(((Integer)object).intValue());
            }
            case 0: {
                return ((CTRImpl)this.target).insertNewSym((Integer)object);
            }
        }
    }
}
