/*
 * Consumer that removes an element by index from an XMLBeans element. Kind 0 removes a hyperlink
 * from a custom XML run. Any other kind removes an element from a schema group. The target must
 * match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class XmlArrayRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CTCustomXmlRunImpl) this.target).removeHyperlink((Integer) obj);
                return;
            // Any nonzero kind takes this path.
            default:
                ((GroupImpl) this.target).removeElement((Integer) obj);
                return;
        }
    }
}
