/*
 * Adapts indexed array-element setters on two XML bean types to a BiConsumer of an index and a
 * value. Kind chooses both the owner type and which setter runs.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class TrackOrRangeSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl owner;

    public TrackOrRangeSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.owner;
        // Kind 0 writes a tracked-change element at the index in a structured-content row, and any
        // other kind writes a markup range into text box content. A wrong owner or value type
        // throws ClassCastException, and a null index fails on unboxing.
        switch (i) {
            case 0:
                ((CTSdtContentRowImpl) xmlComplexContentImpl).setCustomXmlDelRangeStartArray(((Integer) obj).intValue(), (CTTrackChange) obj2);
                return;
            default:
                ((CTTxbxContentImpl) xmlComplexContentImpl).setMoveToRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                return;
        }
    }
}
