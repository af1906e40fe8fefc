/*
 * Removes the element at an Integer index from an XML bean; kind selects the bean type and the
 * list.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class XmlRemoveConsumer12 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The target must be a custom XML run for kind 0 and a VML line for any other kind, else
     * accept throws ClassCastException.
     */
    public XmlRemoveConsumer12(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object i) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            // Kind 0 removes an insertion; every other kind removes a shadow.
            case 0:
                ((CTCustomXmlRunImpl) xmlComplexContentImpl).removeIns(((Integer) i).intValue());
                return;
            default:
                ((CTLineImpl) xmlComplexContentImpl).removeShadow(((Integer) i).intValue());
                return;
        }
    }
}
