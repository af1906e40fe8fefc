/*
 * Sets one array element by index on an XML bean chosen by kind. Kind 0 sets a print object value
 * on CTClientDataImpl, kind 1 a move-from change on CTFtnEdnImpl, and any other kind a path on
 * CTOvalImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;

public final class XmlSetterAdapter3 implements BiConsumer {

    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSetterAdapter3(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be a non-null Integer index; null fails when it is unboxed.
        int index = ((Integer) obj).intValue();
        // Both target and the value must match the types for kind, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((CTClientDataImpl) target)
                        .setPrintObjectArray(index, (STTrueFalseBlank.Enum) obj2);
                break;
            case 1:
                ((CTFtnEdnImpl) target)
                        .setMoveFromArray(index, (CTRunTrackChange) obj2);
                break;
            default:
                ((CTOvalImpl) target)
                        .setPathArray(index, (CTPath) obj2);
                break;
        }
    }
}
