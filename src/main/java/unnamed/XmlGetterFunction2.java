/*
 * Adapts one indexed getter on an XMLBeans element as a java.util.function.Function that takes an
 * Integer index. Kind 0 reads an entry of the vanish array on paragraph run properties. Any other
 * kind reads an entry of the handles array on a VML shapetype.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlGetterFunction2 implements Function {

    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlGetterFunction2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must be the class its kind expects, or the cast throws ClassCastException. A
        // non-Integer argument fails the same way.
        switch (this.kind) {
            case 0:
                return ((CTParaRPrOriginalImpl) this.target).getVanishArray(((Integer) obj).intValue());
            default:
                return ((CTShapetypeImpl) this.target).getHandlesArray(((Integer) obj).intValue());
        }
    }
}
