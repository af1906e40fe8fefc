/*
 * Adapter that stores a GDate into an XMLBeans value object, for callers that need a BiConsumer
 * taking the target and the date.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.GDate;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

public final class GDateValueSetter implements BiConsumer {
    @Override
    // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((XmlObjectBase) obj).setGDateValue((GDate) obj2);
    }
}
