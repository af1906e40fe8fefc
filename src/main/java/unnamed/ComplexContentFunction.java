/*
 * Function over one XMLBeans complex element. Depending on kind, it either inserts a new
 * web-hidden child or fetches a comment-range-start child, at the integer index given as the
 * argument.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class ComplexContentFunction implements Function
{
    public final int kind;
    public final XmlComplexContentImpl xmlComplexContentImpl;

    /**
     * The element's runtime type must match kind: CTParaRPrOriginalImpl for 0, CTRubyContentImpl
     * otherwise.
     */
    public ComplexContentFunction(XmlComplexContentImpl xmlComplexContentImpl, int kind)
    {
        this.kind = kind;
        this.xmlComplexContentImpl = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object x0)
    {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.xmlComplexContentImpl;
        return switch (kind) {
            // x0 must be an Integer; a null argument throws NullPointerException when unboxed.
            case 0 -> ((CTParaRPrOriginalImpl) xmlComplexContentImpl).insertNewWebHidden(((Integer) x0).intValue());
            // Every kind other than 0 lands here.
            default -> ((CTRubyContentImpl) xmlComplexContentImpl).getCommentRangeStartArray(((Integer) x0).intValue());
        };
    }
}
