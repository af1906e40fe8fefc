/*
 * BiConsumer that replaces the element at an index in one of two XMLBeans arrays: the alt-chunk
 * array of a footnote or endnote for kind 0, or the structured-document-tag array of text-box
 * content for any other kind.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAltChunk;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlSetterConsumer5 implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlSetterConsumer5(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object index, Object value) {
        int i = this.kind;
        XmlComplexContentImpl target = this.target;
        // Casting target and value by kind means a mismatched type throws ClassCastException, and
        // unboxing a null index throws NullPointerException.
        switch (i) {
            case 0:
                ((CTFtnEdnImpl) target).setAltChunkArray(((Integer) index).intValue(), (CTAltChunk) value);
                return;
            default:
                ((CTTxbxContentImpl) target).setSdtArray(((Integer) index).intValue(), (CTSdtBlock) value);
                return;
        }
    }
}
