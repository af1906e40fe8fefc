/*
 * A Consumer that takes an Integer position and removes the child at that position from the
 * wrapped XML bean, with the mode number given at construction choosing the removal.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class MathOrBlockRemover implements Consumer {
    public final int index;
    public final XmlComplexContentImpl xml;

    public MathOrBlockRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.xml = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 expects a CTOMathImpl and removes an m element; any other mode expects a
        // CTSdtContentBlockImpl and removes a moveToRangeEnd; a mismatched bean type throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                ((CTOMathImpl) this.xml).removeM(((Integer) obj).intValue());
                break;
            default:
                ((CTSdtContentBlockImpl) this.xml).removeMoveToRangeEnd(((Integer) obj).intValue());
                break;
        }
    }
}
