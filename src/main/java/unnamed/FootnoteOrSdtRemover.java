/*
 * A Consumer that takes an Integer position and removes the child at that position from the
 * wrapped XML bean, with the mode number given at construction choosing the removal.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class FootnoteOrSdtRemover implements Consumer {
    public final int index;
    public final XmlComplexContentImpl xml;

    public FootnoteOrSdtRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.xml = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 expects a CTFtnEdnImpl and removes an altChunk; any other mode expects a
        // CTTxbxContentImpl and removes an sdt; a mismatched bean type throws ClassCastException.
        switch (this.index) {
            case 0:
                ((CTFtnEdnImpl) this.xml).removeAltChunk(((Integer) obj).intValue());
                break;
            default:
                ((CTTxbxContentImpl) this.xml).removeSdt(((Integer) obj).intValue());
                break;
        }
    }
}
