/*
 * Index-taking function over one XML bean. Kind 0 reads a content part of a group shape, 1 reads
 * the East Asian layout of paragraph run properties, and any other kind reads a textdata element
 * of a VML shape.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlPartAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public XmlPartAccessor(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        Integer num = (Integer) object;
        switch (i) {
            // Nothing checks impl against the kind, so a mismatched pair fails at the cast with
            // ClassCastException.
            case 0:
                return ((CTGroupShapeImpl) xmlComplexContentImpl).getContentPartArray(num.intValue());
            case 1:
                return ((CTParaRPrImpl) xmlComplexContentImpl).getEastAsianLayoutArray(num.intValue());
            default:
                return ((CTShapeImpl) xmlComplexContentImpl).getTextdataArray(num.intValue());
        }
    }
}
