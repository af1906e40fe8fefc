/*
 * Exposes one of four XMLBeans element operations as a Function from an Integer index. The
 * selector fixed at construction chooses which element type and operation apply.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlArrayGetter4 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    /**
     * Selector 0 reads a customXml entry from a CTBdoContentRunImpl, 1 inserts a new rad into a
     * CTOMathArgImpl, and 2 reads a gray entry from a CTScRgbColorImpl. Any other value reads a
     * cond entry from a CTTLTimeConditionListImpl.
     */
    public XmlArrayGetter4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is unboxed before the switch, so a null argument throws
        // NullPointerException on every path.
        int intValue = ((Integer) obj).intValue();
        switch (this.selector) {
            case 0:
                return ((CTBdoContentRunImpl) this.target).getCustomXmlArray(intValue);
            case 1:
                // Unlike the other branches, this one changes the target by inserting a new
                // element at the given index.
                return ((CTOMathArgImpl) this.target).insertNewRad(intValue);
            case 2:
                return ((CTScRgbColorImpl) this.target).getGrayArray(intValue);
            default:
                // A target whose type does not match its selector fails here or in another branch
                // with ClassCastException.
                return ((CTTLTimeConditionListImpl) this.target).getCondArray(intValue);
        }
    }
}
