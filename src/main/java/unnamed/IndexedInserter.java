/*
 * Applies an index to an XML element and returns what the call yields, with kind choosing the
 * call. Kind 0 inserts a new lumOff on a CTHslColorImpl, kind 1 reads the lnTo entry at that index
 * from a CTPath2DImpl, and any other kind inserts a new bookmarkStart on a CTRunTrackChangeImpl.
 * The argument must be an Integer and the target must be of the matching class.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class IndexedInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;


    public IndexedInserter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTHslColorImpl) xmlComplexContentImpl).insertNewLumOff((Integer) obj);
            case 1:
                return ((CTPath2DImpl) xmlComplexContentImpl).getLnToArray(((Integer) obj).intValue());
            default:
                return ((CTRunTrackChangeImpl) xmlComplexContentImpl).insertNewBookmarkStart((Integer) obj);
        }
    }

}
