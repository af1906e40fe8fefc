/*
 * Removes an item at an index from an XML element, with kind choosing the call: 0 calls
 * removeVisible on a CTClientDataImpl, and any other kind calls removeShd on a CTRPrOriginalImpl.
 * The target must be of the class that matches kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class ElementRemover15 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;


    public ElementRemover15(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTClientDataImpl) xmlComplexContentImpl).removeVisible((Integer) obj);
                return;
            default:
                ((CTRPrOriginalImpl) xmlComplexContentImpl).removeShd((Integer) obj);
                return;
        }
    }

}
