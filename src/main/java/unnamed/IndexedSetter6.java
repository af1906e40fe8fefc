/*
 * A BiConsumer that replaces the element at an Integer index in an XMLBeans repeated element with
 * the given value. The target type is one of two, chosen by a selector set at construction.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.TriggerType;
import com.microsoft.schemas.office.visio.x2012.main.impl.RowTypeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;

public final class IndexedSetter6 implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public IndexedSetter6(XmlComplexContentImpl runner, int dependency) {
        this.index = dependency;
        this.target = runner;
    }

    @Override
    public void accept(Object idx, Object value) {
        // Selector 0 sets a shade percentage on a preset colour, and any other value sets a
        // trigger on a Visio row. The target, the index and the value are all cast, so wrong types
        // throw ClassCastException.
        switch (this.index) {
            case 0 -> {
                CTPresetColorImpl typedTarget = (CTPresetColorImpl) this.target;
                int index = ((Integer) idx).intValue();
                typedTarget.setShadeArray(index, (CTPositiveFixedPercentage) value);
            }
            default -> {
                RowTypeImpl rowTypeImpl = (RowTypeImpl) this.target;
                int row = ((Integer) idx).intValue();
                rowTypeImpl.setTriggerArray(row, (TriggerType) value);
            }
        }
    }
}
