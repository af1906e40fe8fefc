/*
 * Index-based inserter for two VML-related element types: variant 0 adds a new lock-text element
 * to client data, other variants add a new textpath to a shape type, each at the boxed Integer
 * position, returning the new element.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class LockTextpathInserter implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public LockTextpathInserter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The variant decides the cast, so pairing a target with the wrong variant throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ((CTClientDataImpl) this.target).insertNewLockText(((Integer) obj).intValue());
            default:
                return ((CTShapetypeImpl) this.target).insertNewTextpath(((Integer) obj).intValue());
        }
    }
}
