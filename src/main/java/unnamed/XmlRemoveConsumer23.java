/*
 * Removes the child at a given index from an XMLBeans element: kind 0 removes a picture from a
 * group shape, and any other kind removes formulas from a shape. The Integer argument is unboxed,
 * so a null index throws NullPointerException.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

public final class XmlRemoveConsumer23 implements Consumer {
    // Selects which element type accept() works on.
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer23(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CTGroupShapeImpl) this.target).removePic(((Integer) obj).intValue());
                return;
            default:
                ((CTShapeImpl) this.target).removeFormulas(((Integer) obj).intValue());
                return;
        }
    }
}
