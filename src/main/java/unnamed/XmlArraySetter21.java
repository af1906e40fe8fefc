/*
 * BiConsumer that sets one element of an array property on an XMLBeans object, at the Integer
 * index given first, choosing the setter by kind: 0 sets ColHidden on client data via xset, and 1
 * sets Oval on a group.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTOval;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

//* Apache XMLBeans array element setter. */
public final class XmlArraySetter21 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;
    public XmlArraySetter21(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object first, Object second) {
        switch (kind) {
            case 0: ((CTClientDataImpl) this.target).xsetColHiddenArray(((Integer) first).intValue(), (STTrueFalseBlank) second); break;
            case 1: ((CTGroupImpl) this.target).setOvalArray(((Integer) first).intValue(), (CTOval) second); break;
            // Any kind other than 0 or 1 lands here, so target must then be a CTParaRPrImpl or the
            // cast fails.
            default: ((CTParaRPrImpl) this.target).setRtlArray(((Integer) first).intValue(), (CTOnOff) second);
        }
    }
}
