/*
 * Supplier over an XML token source: kind 0 returns the number of del entries on a CTRowImpl as an
 * Integer, and any other kind returns whether the Cursor has a next selection as a Boolean.
 * Callers must cast the result by kind, and the source's class must match or a ClassCastException
 * follows.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class ValueSupplier2 implements Supplier {
    public final int kind;
    public final XmlTokenSource source;

    public ValueSupplier2(XmlTokenSource xmlTokenSource, int i) {
        this.kind = i;
        this.source = xmlTokenSource;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTRowImpl) this.source).sizeOfDelArray());
            default:
                return Boolean.valueOf(((Cursor) this.source)._hasNextSelection());
        }
    }
}
