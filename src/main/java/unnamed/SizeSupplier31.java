/*
 * Supplier that counts child elements of an XML bean, chosen by kind. Kind 0 counts ext entries of
 * an extension list, and any other kind counts math paragraph entries of a table cell. The result
 * is a boxed Integer, and the stored object must match the kind or the cast fails.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class SizeSupplier31 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public SizeSupplier31(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int sizeOfOMathParaArray;
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        switch (i) {
            case 0:
                sizeOfOMathParaArray = ((CTExtensionListImpl) xmlComplexContentImpl).sizeOfExtArray();
                break;
            default:
                sizeOfOMathParaArray = ((CTTcImpl) xmlComplexContentImpl).sizeOfOMathParaArray();
                break;
        }
        return Integer.valueOf(sizeOfOMathParaArray);
    }
}
