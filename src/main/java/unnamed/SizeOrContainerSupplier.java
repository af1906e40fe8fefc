/*
 * Supplier chosen by kind. With kind 0, it returns the sz element count of a
 * CTParaRPrOriginalImpl. With any other kind, it returns a Cursor's _isContainer result, boxed.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class SizeOrContainerSupplier
implements Supplier {
    public final int kind;
    public final XmlTokenSource source;

    public SizeOrContainerSupplier(XmlTokenSource xmlTokenSource, int kind) {
        this.kind = kind;
        this.source = xmlTokenSource;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlTokenSource xmlTokenSource = this.source;
        // A source whose runtime type does not match its kind fails with ClassCastException.
        switch (kind) {
            case 0: {
                return ((CTParaRPrOriginalImpl)xmlTokenSource).sizeOfSzArray();
            }
        }
        return ((Cursor)xmlTokenSource)._isContainer();
    }
}
