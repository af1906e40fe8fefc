/*
 * Consumer that removes the child at an Integer index from an XMLBeans element. Opcode 0 removes a
 * textbox from a VML oval, and any other opcode removes an eastAsianLayout from original run
 * properties. The target must be of the type its opcode expects.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class XmlRemoveConsumer3 implements Consumer {
    public final int opcode;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.opcode = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.opcode;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTOvalImpl) xmlComplexContentImpl).removeTextbox(((Integer) obj).intValue());
                return;
            default:
                ((CTRPrOriginalImpl) xmlComplexContentImpl).removeEastAsianLayout(((Integer) obj).intValue());
                return;
        }
    }
}
