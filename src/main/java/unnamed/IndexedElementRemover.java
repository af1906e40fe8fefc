/*
 * Holds one XMLBeans complex-content object and a kind number and exposes index-based removal
 * through Consumer, so a caller can delete a child element without knowing the concrete type.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

// Removes an element of a repeated child array at the given index, chosen by kind.
public final class IndexedElementRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override
    public final void accept(final Object index) {
        // Kind 0 expects a run; any other value expects a scheme colour, and a mismatched target
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                final CTRImpl run = (CTRImpl) this.target;
                run.removeDelText((int) index);
                break;
            default:
                final CTSchemeColorImpl color = (CTSchemeColorImpl) this.target;
                color.removeSatMod((int) index);
                break;
        }
    }

    public IndexedElementRemover(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
