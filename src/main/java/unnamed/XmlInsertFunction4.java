/*
 * Inserts a new child element at an Integer position into an XMLBeans object and returns that
 * element. The constructor index picks the target. Index 0 adds a custom-XML move-to-range-end to
 * a bidirectional-override run, and any other index adds a red component to an scRGB color.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlInsertFunction4 implements Function {
    public final int switchIndex;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction4(XmlComplexContentImpl obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switchIndex) {
            case 0:
                return ((CTBdoContentRunImpl) this.target)
                        .insertNewCustomXmlMoveToRangeEnd((Integer) obj);
            default:
                // Every non-zero index reaches this branch, so the target has to be a
                // CTScRgbColorImpl.
                return ((CTScRgbColorImpl) this.target).insertNewRed((Integer) obj);
        }
    }
}
