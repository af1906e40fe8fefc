/*
 * Consumer with two uses selected by kind. Kind 0 removes the shadow element at the given Integer
 * index from a run-properties element. Any other kind passes the incoming string and the stored
 * StringBuilder to CodeGenUtil.a.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.Consumer;

import org.apache.xmlbeans.impl.tool.CodeGenUtil;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class XmlConsumerAction implements Consumer {
    /**
     * Serializable is the common type of both possible targets. The target must match kind, or the
     * cast in accept fails.
     */
    public final Serializable target;
    public final int kind;

    public XmlConsumerAction(int i, Serializable serializable) {
        this.kind = i;
        this.target = serializable;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Serializable serializable = this.target;
        switch (i) {
            case 0:
                ((CTRPrEltImpl) serializable).removeShadow(((Integer) obj).intValue());
                return;
            default:
                CodeGenUtil.a((StringBuilder) serializable, (String) obj);
                return;
        }
    }
}
