/*
 * Function that inserts a new child at the Integer position p0. Kind 0 adds a path to a VML group,
 * and any other kind adds a customXmlInsRangeEnd to run-level SDT content.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class PathOrRangeEndInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public PathOrRangeEndInserter(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final Object apply(Object p0) {
        // The newly inserted element is returned, and target must be the impl class that matches
        // kind.
        switch (this.kind) {
            case 0:
                return ((CTGroupImpl) this.target).insertNewPath((Integer) p0);
            default:
                return ((CTSdtContentRunImpl) this.target).insertNewCustomXmlInsRangeEnd((Integer) p0);
        }
    }
}
