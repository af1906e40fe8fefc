/*
 * Function over an XML bean, chosen by kind. With kind 0, the target is a CTRunTrackChangeImpl and
 * a new OMath child is inserted. With any other kind, the target is a CTSmartTagRunImpl and a
 * bookmark-end child is inserted. The Integer argument is the insert position, and the new child
 * is returned.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class InsertChildFunction
implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public InsertChildFunction(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target's runtime type must match kind, or the cast throws ClassCastException; a
        // non-Integer argument fails in the same way.
        switch (kind) {
            case 0: {
                return ((CTRunTrackChangeImpl)xmlComplexContentImpl).insertNewOMath((Integer)object);
            }
        }
        return ((CTSmartTagRunImpl)xmlComplexContentImpl).insertNewBookmarkEnd((Integer)object);
    }
}
