/*
 * Exposes array-element setters on three XMLBeans element types as a BiConsumer that takes an
 * Integer index and the new child, with kind, fixed at construction, deciding which setter runs.
 */
package unnamed;

import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedAngle;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

public final class ElementSetter implements BiConsumer {

    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementSetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Kind 0 sets an axis id on a CTAreaChartImpl, kind 1 a text path on a CTLineImpl, and any
        // other kind a hue on a CTSystemColorImpl. Target and value must match the chosen kind or
        // the casts throw ClassCastException, and a null index fails on unboxing.
        switch (kind) {
            case 0: {
                ((CTAreaChartImpl) target)
                        .setAxIdArray(
                                ((Integer) index).intValue(),
                                (CTUnsignedInt) value
                        );
                break;
            }

            case 1: {
                ((CTLineImpl) target)
                        .setTextpathArray(
                                ((Integer) index).intValue(),
                                (CTTextPath) value
                        );
                break;
            }

            default: {
                ((CTSystemColorImpl) target)
                        .setHueArray(
                                ((Integer) index).intValue(),
                                (CTPositiveFixedAngle) value
                        );
                break;
            }
        }
    }
}
