/*
 * Function that casts its argument to XmlAnySimpleType and returns what XmlListImpl.c gives for
 * it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.impl.values.XmlListImpl;

public final class XmlListUnwrapper implements Function {
    @Override
    public final Object apply(final Object o) {
        return XmlListImpl.c((XmlAnySimpleType) o);
    }
}
