/*
 * Adapts XmlBeans' setBigIntegerValue to a BiConsumer: the first argument must be an XmlObjectBase
 * and the second a BigInteger.
 */
package unnamed;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlObjectBase;

/**
 * Setter (target, BigInteger) -> setBigIntegerValue
 */
public final class BigIntegerSetter implements BiConsumer {
    @Override
    public final void accept(Object l, Object o) {
        ((XmlObjectBase) l).setBigIntegerValue((BigInteger) o);
    }
}
