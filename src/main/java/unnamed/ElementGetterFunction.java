/*
 * Reads one element by index from an XML bean. Mode 0 returns getGrayArray(index) on a
 * CTSRgbColorImpl target, and any other mode returns getPermEndArray(index) on a CTSmartTagRunImpl
 * target.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ElementGetterFunction implements Function {
    public final XmlComplexContentImpl target;
    public final int mode;

    @Override
    public final Object apply(Object object) {
        int mode = this.mode;
        XmlComplexContentImpl target = this.target;
        // The input must be an Integer and the target must match its mode's type: a null input
        // fails on unboxing, and a mismatched target throws ClassCastException.
        switch (mode) {
            case 0: {
                return ((CTSRgbColorImpl) target).getGrayArray(((Integer) object).intValue());
            }
        }
        return ((CTSmartTagRunImpl) target).getPermEndArray(((Integer) object).intValue());
    }

    public ElementGetterFunction(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
