/*
 * BiConsumer that sets the element at an index in an XMLBeans array. Kind 0 writes the text
 * horizontal-alignment array of a client-data object, and any other kind writes the phonetic-run
 * array of a rich-text string.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPhoneticRun;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class XmlArraySetterConsumer2 implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlArraySetterConsumer2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object index, Object value) {
        int i = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (i) {
            // Each branch unboxes index and casts value to that array's element type, so a
            // mismatched target or value throws ClassCastException before anything is written.
            case 0:
                ((CTClientDataImpl) target).xsetTextHAlignArray(((Integer) index).intValue(), (XmlString) value);
                return;
            default:
                ((CTRstImpl) target).setRPhArray(((Integer) index).intValue(), (CTPhoneticRun) value);
                return;
        }
    }
}
