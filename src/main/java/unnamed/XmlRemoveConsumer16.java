/*
 * Consumer that removes one child element at the given index from the wrapped XML content. Switch
 * value 0 removes a SelType element from client data, and any other value removes an anchorlock
 * element from a rounded rectangle.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class XmlRemoveConsumer16 implements Consumer {
    public final int switch_field;
    public final XmlComplexContentImpl xmlContent;

    public XmlRemoveConsumer16(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.switch_field = i;
        this.xmlContent = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // The content must have the type its case casts to, or a ClassCastException is thrown.
        switch (this.switch_field) {
            case 0:
                ((CTClientDataImpl) this.xmlContent).removeSelType((Integer) obj);
                break;
            default:
                ((CTRoundRectImpl) this.xmlContent).removeAnchorlock((Integer) obj);
                break;
        }
    }
}
