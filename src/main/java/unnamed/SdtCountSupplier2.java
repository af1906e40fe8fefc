/*
 * Supplier of an element count from an OOXML bean, selected by kind. Kind 0 counts sdt entries of
 * a document body; any other kind counts alphaModFix entries of an effect container. b must be of
 * the type that kind implies, or get throws ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class SdtCountSupplier2 implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl b;

    public SdtCountSupplier2(final XmlComplexContentImpl b, final int kind) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return Integer.valueOf(((CTEffectContainerImpl)this.b).sizeOfAlphaModFixArray());
            }
            case 0: {
                return Integer.valueOf(((CTBodyImpl)this.b).sizeOfSdtArray());
            }
        }
    }
}
