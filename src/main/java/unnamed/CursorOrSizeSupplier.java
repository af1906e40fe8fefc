/*
 * Supplies a value chosen by kind. Kind 0 returns the kern element count of a paragraph
 * run-properties object as an Integer; any other value returns whether a cursor is at the document
 * end, as a Boolean.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class CursorOrSizeSupplier implements Supplier {
    public final int kind;
    public final XmlTokenSource target;

    public CursorOrSizeSupplier(XmlTokenSource xmlTokenSource, int i) {
        this.kind = i;
        this.target = xmlTokenSource;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        XmlTokenSource xmlTokenSource = this.target;
        // The target is cast to the class each branch needs, so a kind that does not match the
        // stored object fails with ClassCastException when get is called, not at construction.
        switch (i) {
            case 0:
                return Integer.valueOf(((CTParaRPrOriginalImpl) xmlTokenSource).sizeOfKernArray());
            default:
                return Boolean.valueOf(((Cursor) xmlTokenSource)._isEnddoc());
        }
    }
}
