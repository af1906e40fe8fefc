/*
 * Returns a boxed element count chosen by kind: 0 counts stroke children of a round rectangle, and
 * any other kind counts iscomment children of a shape. The target field has a broad type, so a
 * target that does not match its kind fails only when get casts it.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class XmlCountSupplier5 implements Supplier {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlCountSupplier5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return ((CTRoundRectImpl)target).sizeOfStrokeArray();
            }
            default: {
                return ((CTShapeImpl)target).sizeOfIscommentArray();
            }
        }
    }
}
