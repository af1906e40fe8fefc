/*
 * Index-based BiConsumer that replaces one array entry in an XMLBeans element, picked by kind.
 * Kind 0 sets a luminance offset percentage in an HSL colour. Any other kind sets a bookmark start
 * in a run track-change element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class IndexedColorSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl receiver;

    /**
     * Any kind other than 0 takes the default branch, so the receiver must be a CTHslColorImpl for
     * kind 0 and a CTRunTrackChangeImpl otherwise.
     */
    public IndexedColorSetter(XmlComplexContentImpl receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((CTHslColorImpl) this.receiver).setLumOffArray(((Integer) obj).intValue(), (CTPercentage) obj2);
                return;
            default:
                ((CTRunTrackChangeImpl) this.receiver).setBookmarkStartArray(((Integer) obj).intValue(), (CTBookmark) obj2);
                return;
        }
    }
}
