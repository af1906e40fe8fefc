/*
 * Consumer bound to one XML bean that removes the entry at an Integer index. Kind 0 calls
 * removeFootnoteRef on a math run; any other kind calls removeLum on an sRGB color.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class FootnoteLumRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The target must be a CTRImpl for kind 0 and a CTSRgbColorImpl otherwise, or accept throws
     * ClassCastException.
     */
    public FootnoteLumRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTRImpl) xmlComplexContentImpl).removeFootnoteRef(((Integer) obj).intValue());
                return;
            default:
                ((CTSRgbColorImpl) xmlComplexContentImpl).removeLum(((Integer) obj).intValue());
                return;
        }
    }
}
