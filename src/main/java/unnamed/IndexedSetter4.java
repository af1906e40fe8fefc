/*
 * BiConsumer bound to one XML bean that takes an Integer index and a value. Kind 0 calls
 * insertHoriz on Excel client data with an STTrueFalseBlank.Enum; any other kind calls
 * setStrokeArray on a VML round rectangle with a CTStroke.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class IndexedSetter4 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * kind fixes the concrete type target must have: CTClientDataImpl for 0, CTRoundRectImpl
     * otherwise; a mismatch fails at the cast in accept.
     */
    public IndexedSetter4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTClientDataImpl) xmlComplexContentImpl).insertHoriz(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            default:
                ((CTRoundRectImpl) xmlComplexContentImpl).setStrokeArray(((Integer) obj).intValue(), (CTStroke) obj2);
                return;
        }
    }
}
