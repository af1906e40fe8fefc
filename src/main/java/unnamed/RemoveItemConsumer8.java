/*
 * Removes an indexed child from one of two XMLBeans elements, chosen by kind. Kind 0 removes the
 * data point at that index from a CTBarSerImpl, and any other kind removes the luminance-offset
 * entry at that index from a CTScRgbColorImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class RemoveItemConsumer8 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveItemConsumer8(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object object) {
        // The argument must be an Integer index, and target must match the class for kind;
        // otherwise a cast exception is thrown.
        switch (this.kind) {
            default: {
                ((CTScRgbColorImpl)((Object)this.target)).removeLumOff(((Integer)object).intValue());
                break;
            }
            case 0: {
                ((CTBarSerImpl)((Object)this.target)).removeDPt((Integer)object);
            }
        }
    }
}
