/*
 * Wraps one of four XmlBeans element operations as a Function selected by caseIndex. Three cases
 * insert: a new polar adjust handle, a new math paragraph in a custom XML run, or a new footnote
 * reference in a run. The fourth reads the indexed lum entry of an sRGB color. In each case the
 * Integer argument is the index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlInsertFunction10 implements Function {
    public final int caseIndex;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction10(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.caseIndex = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        XmlComplexContentImpl impl = this.target;
        // Values 0, 1 and 2 pick the inserts; any other caseIndex takes the getter, and target
        // must then be a CTSRgbColorImpl.
        switch (i) {
            case 0:
                return ((CTAdjustHandleListImpl) impl).insertNewAhPolar(((Integer) obj).intValue());
            case 1:
                return ((CTCustomXmlRunImpl) impl).insertNewOMathPara(((Integer) obj).intValue());
            case 2:
                return ((CTRImpl) impl).insertNewFootnoteReference(((Integer) obj).intValue());
            default:
                return ((CTSRgbColorImpl) impl).getLumArray(((Integer) obj).intValue());
        }
    }
}
