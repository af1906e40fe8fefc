/*
 * A Consumer that removes one child element, by integer index, from an XML bean, with the kind of
 * element fixed by kind at construction.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;

public final class XmlRemoveConsumer8 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer8(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // kind 0 treats the target as CTGroupImpl and removes an oval, and 1 treats it as
        // CTParaRPrImpl and removes an rtl entry. Any other kind casts it to CTSettingsImpl. A
        // mismatched target throws ClassCastException, and a null index throws
        // NullPointerException when unboxed.
        switch(kind) {
            case 0:
                ((CTGroupImpl)target).removeOval((Integer)o);
                break;
            case 1:
                ((CTParaRPrImpl)target).removeRtl((Integer)o);
                break;
            default:
                ((CTSettingsImpl)target).removeSmartTagType((Integer)o);
                break;
        }
    }
}
