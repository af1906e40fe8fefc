/*
 * Sets the value of an XmlBeans object through setObjectValue; the first argument is the target
 * and the second is the new value.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlObjectBase;

public final class XmlValueSetter implements BiConsumer {
    @Override
    public final void accept(Object target, Object value) {
        ((XmlObjectBase) target).setObjectValue(value);
    }
}
