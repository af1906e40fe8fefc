/*
 * Consumer that removes the element at the given Integer index from one of two XMLBeans array
 * properties. The variant chosen at construction decides which property and which source type
 * apply.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlArrayRemover2 implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl source;

    public XmlArrayRemover2(XmlComplexContentImpl obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Variant 0 casts source to CTFtnEdnImpl and removes custom XML. Any other value casts to
        // CTTxbxContentImpl, so a source of the wrong type throws ClassCastException.
        switch (variant) {
            case 0:
                ((CTFtnEdnImpl) this.source).removeCustomXml((Integer) obj);
                return;
            default:
                ((CTTxbxContentImpl) this.source).removeCustomXmlDelRangeStart((Integer) obj);
                return;
        }
    }
}
