/*
 * Wraps one of two XmlBeans calls as a Function on an Integer, with kind choosing the call at
 * construction.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

public final class ShapeArrayFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ShapeArrayFunction(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 reads a group shape from a CTGroupShapeImpl by index, and any other kind inserts
        // a new callout on a CTShapeImpl, passing the Integer as it is. The target must match kind
        // or the cast fails.
        switch (this.kind) {
            case 0:
                return ((CTGroupShapeImpl) this.target).getGrpSpArray(((Integer) obj).intValue());
            default:
                return ((CTShapeImpl) this.target).insertNewCallout((Integer) obj);
        }
    }
}
