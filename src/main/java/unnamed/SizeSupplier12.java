/*
 * Supplies the current count of one repeated child element of an XML bean owner, picked by the
 * type given at construction. Type 0 counts lock-text entries in client data, 1 footnotes, and any
 * other value OMath paragraphs in textbox content.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class SizeSupplier12 implements Supplier {
    public final int type;
    public final XmlComplexContentImpl owner;

    public SizeSupplier12(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.type = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // The count is read on every get call, not at construction, so it follows later inserts
        // and removals; a wrong owner class throws ClassCastException.
        switch (this.type) {
            case 0:
                return Integer.valueOf(((CTClientDataImpl) this.owner).sizeOfLockTextArray());
            case 1:
                return Integer.valueOf(((CTFootnotesImpl) this.owner).sizeOfFootnoteArray());
            default:
                return Integer.valueOf(((CTTxbxContentImpl) this.owner).sizeOfOMathParaArray());
        }
    }
}
