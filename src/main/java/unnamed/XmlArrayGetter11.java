/*
 * Turns an Integer index into the indexed sub-element of the wrapped XmlBeans element: kind 0
 * reads a CTCustomXmlPrImpl's attr array, and every other kind reads a CTPresetColorImpl's
 * greenMod array.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;

// Adapter for Sub-element array accessor `CustomXmlPr#getAttr`, `PresetColor#getGreenMod`.
public final class XmlArrayGetter11 implements Function {

    public final int kind;

    public final XmlComplexContentImpl element;

    public XmlArrayGetter11(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        // A null index throws NullPointerException on unboxing, and an element that does not match
        // the kind's cast throws ClassCastException.
        int index = ((Integer) object).intValue();
        switch (this.kind) {
            case 0:
                return ((CTCustomXmlPrImpl) this.element).getAttrArray(index);
            default:
                return ((CTPresetColorImpl) this.element).getGreenModArray(index);
        }
    }
}
