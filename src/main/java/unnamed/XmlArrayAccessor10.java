/*
 * Function that reads one element of an OOXML bean's repeated child by index, chosen by kind. Kind
 * 0 returns a VML group's wrap element; any other kind returns a page-break list's brk element.
 * index must be an Integer, and b must be of the type that kind implies.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;

public final class XmlArrayAccessor10 implements Function {
    public final int kind;

    public final XmlComplexContentImpl b;

    public XmlArrayAccessor10(final XmlComplexContentImpl b, final int kind) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final Object apply(final Object index) {
        switch (this.kind) {
            default: {
                return ((CTPageBreakImpl)this.b).getBrkArray(((Integer) index).intValue());
            }
            case 0: {
                return ((CTGroupImpl)this.b).getWrapArray(((Integer) index).intValue());
            }
        }
    }
}
