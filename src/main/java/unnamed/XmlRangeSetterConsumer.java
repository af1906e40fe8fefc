/*
 * BiConsumer that sets one element of an XML bean array at an Integer index, chosen by kind. Kind
 * 0 sets a greenOff percentage on CTSRgbColorImpl; any other kind sets a moveToRangeEnd markup
 * range on CTSmartTagRunImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class XmlRangeSetterConsumer implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlRangeSetterConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Both branches unbox the index, so a null index throws NullPointerException, and a target
        // or value of the wrong class throws ClassCastException.
        switch (kind) {
            case 0: {
                ((CTSRgbColorImpl)target).setGreenOffArray(((Integer)index).intValue(), (CTPercentage)value);
                break;
            }
            default: {
                ((CTSmartTagRunImpl)target).setMoveToRangeEndArray(((Integer)index).intValue(), (CTMarkupRange)value);
                break;
            }
        }
    }
}
