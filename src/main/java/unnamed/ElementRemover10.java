/*
 * Adapts one of three XMLBeans removal methods to java.util.function.Consumer: accept takes a
 * boxed Integer index and removes that child element from target, using the method fixed by kind
 * at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ElementRemover10 implements Consumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public ElementRemover10(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 0 removes a permStart from a CTFtnEdnImpl, kind 1 a permEnd from a
        // CTSdtContentRowImpl, and any other kind an altChunk from a CTTxbxContentImpl; a target
        // of the wrong type fails the cast.
        switch (i) {
            case 0:
                ((CTFtnEdnImpl) xmlComplexContentImpl).removePermStart((Integer) obj);
                break;
            case 1:
                ((CTSdtContentRowImpl) xmlComplexContentImpl).removePermEnd((Integer) obj);
                break;
            default:
                ((CTTxbxContentImpl) xmlComplexContentImpl).removeAltChunk((Integer) obj);
                break;
        }
    }
}
