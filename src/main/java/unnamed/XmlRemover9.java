/*
 * Adapts removal by index on one of four XML bean types into a Consumer of Integer, with kind
 * choosing the type. Any kind other than 0 to 2 removes a key from an element.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ElementImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlRemover9 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemover9(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must match its kind's class or the cast throws ClassCastException, and a null
        // argument throws when it is unboxed.
        switch (i) {
            case 0:
                ((CTEndnotesImpl) xmlComplexContentImpl).removeEndnote(((Integer) obj).intValue());
                return;
            case 1:
                ((CTRPrImpl) xmlComplexContentImpl).removeOutline(((Integer) obj).intValue());
                return;
            case 2:
                ((CTSdtContentBlockImpl) xmlComplexContentImpl).removeCustomXmlMoveToRangeStart(((Integer) obj).intValue());
                return;
            // Every unlisted kind, not just 3, lands here, so a mismatched kind fails on the
            // ElementImpl cast.
            default:
                ((ElementImpl) xmlComplexContentImpl).removeKey(((Integer) obj).intValue());
                return;
        }
    }
}
