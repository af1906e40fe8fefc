/*
 * BiConsumer that sets one entry of an indexed array on an XMLBeans element; kind chooses the
 * element type and which setter to call.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTRect;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class XmlSetterBiConsumer implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSetterBiConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Kind 0 expects client data and a true/false/blank enum, so (3, value) calls
        // setSizeWithCellsArray(3, value). Any other kind expects a group and a rectangle for
        // setRectArray. The first argument must be a non-null Integer, since it is unboxed.
        switch (this.kind) {
            case 0:
                ((CTClientDataImpl) this.target).setSizeWithCellsArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            default:
                ((CTGroupImpl) this.target).setRectArray(((Integer) obj).intValue(), (CTRect) obj2);
                return;
        }
    }
}
