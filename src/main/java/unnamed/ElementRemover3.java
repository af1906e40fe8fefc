/*
 * Removes an indexed child from an XMLBeans element, acting as a Consumer of Integer indices, with
 * kind choosing the element type and the removal method.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class ElementRemover3 implements Consumer {

    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementRemover3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        // Kind 0 expects a CTClientDataImpl target and every other kind expects CTRoundRectImpl,
        // so a mismatched target fails with ClassCastException.
        switch (kind) {
            case 0: {
                ((CTClientDataImpl) target)
                        .removeWidthMin(((Integer) index).intValue());
                break;
            }

            default: {
                ((CTRoundRectImpl) target)
                        .removeSkew(((Integer) index).intValue());
                break;
            }
        }
    }
}
