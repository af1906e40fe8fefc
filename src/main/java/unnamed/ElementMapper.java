/*
 * Adapts one of three XMLBeans element operations into a java.util.function.Function that takes an
 * Integer index. The kind fixed at construction picks which cast apply() performs on the stored
 * source element and which call it makes.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class ElementMapper implements Function {
    /**
     * 0 selects the client-data branch, 1 the paragraph-run-properties branch, and any other value
     * the round-rect branch. The source must be of the matching implementation class or apply()
     * throws ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl source;
    public ElementMapper(final XmlComplexContentImpl source, final int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply (final Object o)
    {
        final int kind = this.kind;
        final XmlComplexContentImpl source = this.source;
        final Object apply;
        // Unboxed before the switch, so a null argument throws NullPointerException and a
        // non-Integer throws ClassCastException for every kind.
        final int int1 = (Integer)o;
        switch (kind)
        {
            default:
                apply = ((CTRoundRectImpl)source).insertNewAnchorlock(int1);
                break;
            case 1:
                // Unlike the other two branches, this one reads an existing element at the index
                // instead of inserting a new one.
                apply = ((CTParaRPrImpl)source).getBdrArray((int)int1);
                break;
            case 0:
                apply = ((CTClientDataImpl)source).insertNewSelType(int1);
                break;
        }
        return apply;
    }
}
