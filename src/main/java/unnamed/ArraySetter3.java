/*
 * Writes one element into a repeated child list of an XML-bean object. The int index fixed at
 * construction picks which of three target types and setter methods is used, and accept takes the
 * position first and the new element second.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class ArraySetter3 implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public ArraySetter3(final XmlComplexContentImpl target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Index 0 selects the first setter, 1 the second, and any other value the last. A target
        // whose runtime type does not match the chosen cast throws ClassCastException, and a null
        // position fails on unboxing.
        switch (this.index) {
            case 0: {
                ((CTBdoContentRunImpl) this.target).setOMathParaArray((int) o, (CTOMathPara) o2);
                return;
            }
            case 1: {
                ((CTScRgbColorImpl) this.target).setBlueArray((int) o, (CTPercentage) o2);
                return;
            }
            default: {
                ((CTSystemColorImpl) this.target).setGreenArray((int) o, (CTPercentage) o2);
                return;
            }
        }
    }
}
