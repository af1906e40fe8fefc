/*
 * Adapts one of two XMLBeans calls to a Function that takes an Integer index, chosen by kind. Kind
 * 0 returns the signatureline element at the index of a CTLineImpl target; any other kind inserts
 * a new hue element at the index of a CTPresetColorImpl target. A target of the wrong class or a
 * non-Integer argument throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;

public final class XmlLineFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlLineFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTLineImpl) xmlComplexContentImpl).getSignaturelineArray(((Integer) obj).intValue());
            default:
                return ((CTPresetColorImpl) xmlComplexContentImpl).insertNewHue(((Integer) obj).intValue());
        }
    }
}
