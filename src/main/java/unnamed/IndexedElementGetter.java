/*
 * Reads the child element at the position given to apply from a wrapped XML bean, with the kind
 * code set at construction choosing the bean type and child list.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

public final class IndexedElementGetter implements Function {
    public final XmlComplexContentImpl source;
    public final int kind;

    public IndexedElementGetter(XmlComplexContentImpl source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final Object apply(Object argument) {
        Object result;
        int index = ((Integer) argument).intValue();
        switch (kind) {
            case 0:
                result = ((CTLineImpl) source).getClippathArray(index);
                break;
            // Every kind other than 0 lands here and returns the XmlBeans typed form of the
            // descriptor at that index.
            default:
                result = ((CTProtectedRangeImpl) source).xgetSecurityDescriptorArray(index);
                break;
        }

        return result;
    }
}
