/*
 * Adapts two indexed XMLBeans edits to a BiConsumer that takes an Integer index and a value; the
 * variant given at construction chooses the edit.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class XmlEditConsumer implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlEditConsumer(XmlComplexContentImpl xmlComplexContentImpl, int variant) {
        this.variant = variant;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object index, Object value) {
        int variant = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Unboxing the index means a null index throws NullPointerException, and a target of the
        // wrong type for its variant fails the cast with ClassCastException.
        switch (variant) {
            // Variant 0 calls insertVTEdit with a BigInteger on a CTClientDataImpl; any other
            // variant calls setImagedataArray with a CTImageData on a CTRoundRectImpl.
            case 0:
                ((CTClientDataImpl) xmlComplexContentImpl).insertVTEdit(((Integer) index).intValue(), (BigInteger) value);
                return;
            default:
                ((CTRoundRectImpl) xmlComplexContentImpl).setImagedataArray(((Integer) index).intValue(), (CTImageData) value);
                return;
        }
    }
}
