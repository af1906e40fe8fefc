/*
 * Adapts QNameHelper.pretty to java.util.function.Function; input that is not a QName fails the
 * cast with ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.impl.common.QNameHelper;

public final class QNamePrettyFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return QNameHelper.pretty((QName) obj);
    }
}
