/*
 * Supplier over an XML token source whose result depends on the selector. Selector 0 returns the
 * result of a Cursor's _isNamespace(), and any other value returns sizeOfEnumerationArray() from a
 * RestrictionTypeImpl. The source must be the type its selector expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.XmlTokenSource;
import org.apache.xmlbeans.impl.store.Cursor;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionTypeImpl;

public final class XmlCountSupplier6 implements Supplier {
    public final int selector;
    public final XmlTokenSource source;

    public XmlCountSupplier6(XmlTokenSource xmlTokenSource, int i) {
        this.selector = i;
        this.source = xmlTokenSource;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return ((Cursor) this.source)._isNamespace();
            default:
                return ((RestrictionTypeImpl) this.source).sizeOfEnumerationArray();
        }
    }
}
