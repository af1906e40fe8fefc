/*
 * Function adapter over an XmlBeans element, in which the selector fixed at construction picks the
 * indexed operation that apply runs on the stored target.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class ElementProvider implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public ElementProvider(XmlComplexContentImpl complexContent, int selector) {
        this.selector = selector;
        this.target = complexContent;
    }

    @Override
    public final Object apply(Object selector) {
        XmlComplexContentImpl complexContent;
        XmlComplexContentImpl complexContent2;
        // Selector 0 inserts a new comment reference at the given index of a CTRImpl, and any
        // other value reads the hueMod entry at that index of a CTSchemeColorImpl. A target of the
        // wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                complexContent2 = this.target;
                return ((CTRImpl)complexContent2).insertNewCommentReference((Integer)selector);
            default:
                complexContent = this.target;
                return ((CTSchemeColorImpl)complexContent).getHueModArray(((Integer)selector).intValue());
        }
    }
}
