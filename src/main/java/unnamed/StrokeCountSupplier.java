/*
 * Supplier returning an element count from an XML bean. The constructor's kind picks which type
 * target is cast to and which count is read.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class StrokeCountSupplier implements Supplier {

    public final XmlComplexContentImpl target;

    public StrokeCountSupplier(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    public final int kind;

    @Override // java.util.function.Supplier
    public Object get() {
        // Kind 0 reads the stroke count of a CTLineImpl. Any other kind reads the master count of
        // a MastersTypeImpl. A target that does not match its kind throws ClassCastException when
        // get is called.
        switch (this.kind) {
            case 0:
                return ((CTLineImpl) this.target).sizeOfStrokeArray();
            default:
                return ((MastersTypeImpl) this.target).sizeOfMasterArray();
        }
    }
}
