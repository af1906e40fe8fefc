/*
 * A Consumer that removes the child at a given Integer index from an XML bean. The kind value
 * picks the element type: 0 removes a soft hyphen from a math run, and any other value removes a
 * data point from a scatter series.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class RemoveChildConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The argument order is target and then kind.
     */
    public RemoveChildConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The target must be the class that kind expects, and the argument must be an Integer;
        // otherwise a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                ((CTRImpl) this.target).removeSoftHyphen((Integer) obj);
                return;
            default:
                ((CTScatterSerImpl) this.target).removeDPt((Integer) obj);
                return;
        }
    }
}
