/*
 * Consumer that removes the element at a given index from an XML bean object. Kind 0 removes a
 * move-from range start from a bdo content run; any other kind removes error bars from a scatter
 * series.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class IndexedRemover3 implements Consumer {
    public final int a;
    public final XmlComplexContentImpl b;

    public IndexedRemover3(XmlComplexContentImpl impl, int kind) {
        this.a = kind;
        this.b = impl;
    }

    @Override
    public final void accept(Object object) {
        int a = this.a;
        // The index is unboxed before the switch, so a null argument fails in either kind.
        final int intValue = (int)object;

        switch (a) {
            case 0 -> {
                ((CTBdoContentRunImpl)this.b).removeMoveFromRangeStart(intValue);
            }
            default -> {
                ((CTScatterSerImpl)this.b).removeErrBars(intValue);
            }
        }
    }
}
