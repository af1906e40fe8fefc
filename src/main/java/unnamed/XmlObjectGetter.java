/*
 * Presents as a Function over an integer index either a read of an effect element at that index or
 * an insert of a new lock element there, chosen by kind.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlObjectGetter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlObjectGetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // Kind 0 reads. Every other value inserts, and target must then be a round rectangle or
        // the cast fails.
        switch (this.kind) {
            case 0:
                return ((CTParaRPrImpl) target).getEffectArray(((Integer) index).intValue());
            default:
                return ((CTRoundRectImpl) target).insertNewLock((Integer) index);
        }
    }
}
