/*
 * BiConsumer that replaces the array element at an index in the wrapped XML content. Switch value
 * 0 sets a map in map info, and any other value sets a symbol in a math run.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSym;

public final class XmlSetBiConsumer2 implements BiConsumer {
    public final int switch_field;
    public final XmlComplexContentImpl xmlContent;

    public XmlSetBiConsumer2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.switch_field = i;
        this.xmlContent = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument is the index and is unboxed with intValue, so null fails; the second
        // must be the element type its case expects.
        switch (this.switch_field) {
            case 0:
                ((CTMapInfoImpl) this.xmlContent).setMapArray(((Integer) obj).intValue(), (CTMap) obj2);
                break;
            default:
                ((CTRImpl) this.xmlContent).setSymArray(((Integer) obj).intValue(), (CTSym) obj2);
                break;
        }
    }
}
