/*
 * Index-taking function over an XML bean; kind picks the bean type and the call, and the argument
 * must be an Integer.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.TextTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlGetterFunction7 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlGetterFunction7(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object i) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            case 0:
                // Kind 0 gets the alpha offset element and kind 1 the custom XML move-from range
                // end at the index.
                return ((CTHslColorImpl) xmlComplexContentImpl).getAlphaOffArray(((Integer) i).intValue());
            case 1:
                return ((CTSimpleFieldImpl) xmlComplexContentImpl).getCustomXmlMoveFromRangeEndArray(((Integer) i).intValue());
            default:
                // Any other kind inserts a new pp element into the text at the index and returns
                // it, so such calls change the bean.
                return ((TextTypeImpl) xmlComplexContentImpl).insertNewPp(((Integer) i).intValue());
        }
    }
}
