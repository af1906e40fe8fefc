/*
 * Supplier whose result depends on kind. Kind 0 returns the number of stroke elements in a
 * CTShapetypeImpl as an Integer, and any other kind returns the Boolean from
 * Cursor._toPrevSibling.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;

public final class XmlSizeSupplier4 implements Supplier {
    public final int kind;
    public final XmlTokenSource target;

    /**
     * The target must have the type its kind expects, or get throws ClassCastException.
     */
    public XmlSizeSupplier4(XmlTokenSource xmlTokenSource, int i) {
        this.kind = i;
        this.target = xmlTokenSource;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        XmlTokenSource xmlTokenSource = this.target;
        switch (i) {
            case 0:
                return Integer.valueOf(((CTShapetypeImpl) xmlTokenSource).sizeOfStrokeArray());
            default:
                return Boolean.valueOf(((Cursor) xmlTokenSource)._toPrevSibling());
        }
    }
}
