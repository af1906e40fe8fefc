/*
 * Maps an Integer index to an element of the wrapped XmlBeans object, chosen by kind: kind 0
 * inserts a new smartTag into a CTPImpl at that index, kind 1 reads a CTRectImpl's shadow array,
 * and every other kind reads a CTVectorImpl's r4 array.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

// Functional interface for XmlBeans list element index access (insertNewX, getXArray).
public final class XmlElementAccessor8 implements Function {

    public final int kind;

    public final XmlComplexContentImpl element;

    public XmlElementAccessor8(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int index = ((Integer) object).intValue();
        switch (this.kind) {
            case 0:
                // Unlike the other kinds this one changes the document: each call adds another
                // smartTag element.
                return ((CTPImpl) this.element).insertNewSmartTag(index);
            case 1:
                return ((CTRectImpl) this.element).getShadowArray(index);
            default:
                return ((CTVectorImpl) this.element).getR4Array(index);
        }
    }
}
