/*
 * A function that makes one XMLBeans call on the captured element, chosen by kind, with the
 * Integer argument as an index. Kind 0 reads a colour-replacement entry from a blip, kind 1 reads
 * a permission-start entry from a math argument, and any other kind inserts a new permission-start
 * into a table. If kind and element type do not match, the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlArrayAccessor8 implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlArrayAccessor8(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            case 0:
                return ((CTBlipImpl) xmlComplexContentImpl).getClrReplArray(((Integer) obj).intValue());
            case 1:
                return ((CTOMathArgImpl) xmlComplexContentImpl).getPermStartArray(((Integer) obj).intValue());
            default:
                // Unlike the other two cases, this one inserts rather than reads, so calling it
                // changes the table.
                return ((CTTblImpl) xmlComplexContentImpl).insertNewPermStart((Integer) obj);
        }
    }
}
