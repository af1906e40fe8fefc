/*
 * Consumer that removes one indexed child from an XMLBeans element, picked by kind. Kind 0 removes
 * an rFonts entry from original paragraph run properties. Any other kind removes a signatureline
 * from a VML shapetype.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class IndexedRemover5 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl receiver;

    /**
     * The receiver's class must match kind, or the cast in accept fails with ClassCastException.
     */
    public IndexedRemover5(XmlComplexContentImpl receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CTParaRPrOriginalImpl) this.receiver).removeRFonts(((Integer) obj).intValue());
                return;
            default:
                ((CTShapetypeImpl) this.receiver).removeSignatureline(((Integer) obj).intValue());
                return;
        }
    }
}
