/*
 * A Function whose action depends on a selector fixed at construction: it reads an indexed element
 * from one of two XMLBeans types, or inserts a new element into a third. The argument is always
 * cast to an Integer index, and the target is cast to the type that the selector expects, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class IndexedArrayGetter2 implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public IndexedArrayGetter2(XmlComplexContentImpl target, int to) {
        this.index = to;
        this.target = target;
    }

    @Override
    public Object apply(Object arg) {
        // Selector 0 reads a width-min entry and 1 reads a clip-path entry. Any other value
        // inserts and returns a new simple field, and only this case changes the target.
        switch (this.index) {
            case 0 -> {
                CTClientDataImpl typedTarget = (CTClientDataImpl) this.target;
                int idx = ((Integer) arg).intValue();
                return typedTarget.xgetWidthMinArray(idx);
            }
            case 1 -> {
                CTRoundRectImpl object = (CTRoundRectImpl) this.target;
                int index = ((Integer) arg).intValue();
                return object.getClippathArray(index);
            }
            default -> {
                CTSdtContentRunImpl xmlObject = (CTSdtContentRunImpl) this.target;
                return xmlObject.insertNewFldSimple((Integer) arg);
            }
        }
    }
}
