package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDrawingImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

/**
 * Adapts one XML bean to a Function that inserts a new child at an Integer index, with kind
 * picking the call. Kind 0 inserts an inline into a drawing, kind 1 inserts a bar into a math
 * argument, and other kinds insert a picture into a run.
 */
public final class InsertNewFunction
        implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public InsertNewFunction(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (n) {
            default: {
                return ((CTRImpl) xmlComplexContentImpl).insertNewPict((Integer) object);
            }
            case 1: {
                return ((CTOMathArgImpl) xmlComplexContentImpl).insertNewBar((Integer) object);
            }
            // The empty case 0 leaves the switch and reaches the inline insert below.
            case 0: 
        }
        return ((CTDrawingImpl) xmlComplexContentImpl).insertNewInline((Integer) object);
    }
}
