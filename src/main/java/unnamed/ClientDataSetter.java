/*
 * Adapts one of two XML bean insert calls to a BiConsumer of (position, value), chosen by the
 * index given at construction.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetter implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public ClientDataSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object position, Object value) {
        // Index 0 inserts a JustLastX enum into a CTClientDataImpl; any other index inserts an i8
        // Long into a CTVectorImpl. A target of the other type, or a non-Integer position, throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                ((CTClientDataImpl) this.target).insertJustLastX(((Integer) position).intValue(), (STTrueFalseBlank.Enum) value);
                break;
            default:
                ((CTVectorImpl) this.target).insertI8(((Integer) position).intValue(), (Long) value);
                break;
        }
    }
}
