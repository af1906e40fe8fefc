/*
 * Sets an XMLBeans enum value on an XML object. The first argument must be an XmlObjectBase and
 * the second a StringEnumAbstractBase, or the casts throw.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

public final class EnumValueSetter implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        ((XmlObjectBase) obj).setEnumValue((StringEnumAbstractBase) obj2);
    }
}
