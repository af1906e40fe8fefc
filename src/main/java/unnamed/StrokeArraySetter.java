/*
 * Sets indexed array elements on XMLBeans objects, acting as a BiConsumer of an Integer index and
 * a value, with kind choosing the target type.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.MasterType;
import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class StrokeArraySetter implements BiConsumer {

    public final int kind;
    public final XmlComplexContentImpl target;

    public StrokeArraySetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg0, Object arg1) {
        // Kind 0 writes a CTStroke into a CTLineImpl's stroke array, and every other kind writes a
        // MasterType into a MastersTypeImpl's master array. The casts throw ClassCastException if
        // the target or value does not match the kind, and a null index fails on unboxing.
        switch (kind) {
            case 0: {
                int index = ((Integer) arg0).intValue();
                CTStroke value = (CTStroke) arg1;

                CTLineImpl line = (CTLineImpl) target;

                line.setStrokeArray(
                        index,
                        value
                );

                return;
            }

            default: {
                int index = ((Integer) arg0).intValue();
                MasterType value = (MasterType) arg1;

                MastersTypeImpl masters =
                        (MastersTypeImpl) target;

                masters.setMasterArray(
                        index,
                        value
                );

                return;
            }
        }
    }
}
