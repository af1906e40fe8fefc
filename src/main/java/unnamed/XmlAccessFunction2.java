/*
 * A Function bound to one XML bean target, whose selector picks the call made with the Integer
 * argument. Selector 0 inserts a new custom-XML move-from range start into a CTDirContentRunImpl;
 * any other selector reads the gamma element at that index of a CTSystemColorImpl. A target that
 * does not match its selector throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlAccessFunction2 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlAccessFunction2(XmlComplexContentImpl target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        switch (this.selector) {
            case 0:
                return ((CTDirContentRunImpl) this.target).insertNewCustomXmlMoveFromRangeStart((Integer) value);
            default:
                return ((CTSystemColorImpl) this.target).getGammaArray(((Integer) value).intValue());
        }
    }
}
