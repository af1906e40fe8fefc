/*
 * Consumer that removes the child at a given index from an XMLBeans element, with kind choosing
 * the element type and which child list is used.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlRemoveConsumer9 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer9(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Any nonzero kind removes a pivot selection from a sheet view, while kind 0 removes a
        // double-strike element from original paragraph run properties; the argument is unboxed,
        // so null throws NullPointerException.
        if (this.kind != 0) {
            ((CTSheetViewImpl) this.target).removePivotSelection(((Integer) obj).intValue());
        } else {
            ((CTParaRPrOriginalImpl) this.target).removeDstrike(((Integer) obj).intValue());
        }
    }
}
