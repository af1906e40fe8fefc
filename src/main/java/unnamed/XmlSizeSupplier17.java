/*
 * Supplier that, for code 0, returns how many fill elements a VML shapetype holds, and for any
 * other code returns whether the cursor is at text.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;

public final class XmlSizeSupplier17 implements Supplier {
    public final int operation;
    public final XmlTokenSource source;

    /**
     * The source must be the type its code expects, or get throws ClassCastException.
     */
    public XmlSizeSupplier17(XmlTokenSource xmlTokenSource, int i) {
        this.operation = i;
        this.source = xmlTokenSource;
    }

    @Override
    public final Object get() {
        int i = this.operation;
        XmlTokenSource xmlTokenSource = this.source;
        switch (i) {
            case 0:
                return Integer.valueOf(((CTShapetypeImpl) xmlTokenSource).sizeOfFillArray());
            default:
                return Boolean.valueOf(((Cursor) xmlTokenSource)._isText());
        }
    }
}
