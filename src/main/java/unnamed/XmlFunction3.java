/*
 * Function from an Integer index to a result on the held XML bean, with the operation chosen by
 * kind. Kind 0 inserts a new proofErr into a custom XML run. Kind 1 reads an axis id from a line
 * chart. Kind 2 inserts a new greenOff into a preset color. Any other kind reads a nested group
 * from a schema group. The target's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class XmlFunction3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlFunction3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTCustomXmlRunImpl) this.target).insertNewProofErr(((Integer) obj).intValue());
            case 1:
                return ((CTLineChartImpl) this.target).getAxIdArray(((Integer) obj).intValue());
            case 2:
                return ((CTPresetColorImpl) this.target).insertNewGreenOff(((Integer) obj).intValue());
            default:
                return ((GroupImpl) this.target).getGroupArray(((Integer) obj).intValue());
        }
    }
}
