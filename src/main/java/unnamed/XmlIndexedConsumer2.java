/*
 * A Consumer that removes the element at an int position from an XML bean: index 0 removes a
 * custom-XML attribute, and any other value removes a green-modulation element from a preset
 * colour.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;

public final class XmlIndexedConsumer2 implements Consumer {
    public final XmlComplexContentImpl target;
    public final int index;

    public XmlIndexedConsumer2(XmlComplexContentImpl impl, int i) {
        target = impl;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ((CTCustomXmlPrImpl) this.target).removeAttr(((Integer) obj).intValue());
                break;
            default:
                ((CTPresetColorImpl) this.target).removeGreenMod(((Integer) obj).intValue());
                break;
        }
    }
}
