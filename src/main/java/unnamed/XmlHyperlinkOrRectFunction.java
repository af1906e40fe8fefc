/*
 * Function chosen by kind. Kind 0 returns the hyperlink at the given index from a paragraph
 * target, and any other kind inserts a new textdata element at that index in a VML rect target.
 * The argument must be an Integer, and the target must match the kind.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlHyperlinkOrRectFunction implements Function {
   
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlHyperlinkOrRectFunction(XmlComplexContentImpl target, int switch_case) {
        this.kind = switch_case;
        this.target = target;
    }
    
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTPImpl) target).getHyperlinkArray(((Integer) obj).intValue());
            default:
                return ((CTRectImpl) target).insertNewTextdata((Integer) obj);
        }
    }
}
