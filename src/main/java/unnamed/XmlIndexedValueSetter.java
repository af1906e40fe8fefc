/*
 * BiConsumer that stores a value at an Integer index in an XMLBeans element chosen by selector.
 * Selector 0 sets an insertion track-change entry of a paragraph, and any other selector sets an
 * I2 entry of a vector.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlIndexedValueSetter implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int selector;

    public XmlIndexedValueSetter(XmlComplexContentImpl target, int selector) {
        this.selector  = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object intObject, Object value) {
        XmlComplexContentImpl impl = target;

        switch (selector) {
            case 0:
                ((CTPImpl) impl).setInsArray(((Integer) intObject), (CTRunTrackChange) value);
                break;
            // Here value must be a Short, since it is unboxed for setI2Array; a null value throws
            // NullPointerException.
            default:
                ((CTVectorImpl) impl).setI2Array(((Integer) intObject), ((Short) value));
        }
    }
}
