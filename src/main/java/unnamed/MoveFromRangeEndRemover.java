/*
 * Consumer that removes the element at an Integer index from the held XML bean. Variant 0 removes
 * a custom XML move-from range end from a body; any other value removes a sheet name from external
 * sheet names.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class MoveFromRangeEndRemover implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public MoveFromRangeEndRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // target must match the type its variant casts to, or the call throws ClassCastException;
        // a null index throws NullPointerException.
        switch (i) {
            case 0:
                ((CTBodyImpl) xmlComplexContentImpl).removeCustomXmlMoveFromRangeEnd(((Integer) obj).intValue());
                return;
            default:
                ((CTExternalSheetNamesImpl) xmlComplexContentImpl).removeSheetName(((Integer) obj).intValue());
                return;
        }
    }
}
