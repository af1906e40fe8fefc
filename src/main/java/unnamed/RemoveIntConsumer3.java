/*
 * Takes an Integer index and removes an element from an XML bean chosen by opcode: 0 removes a
 * custom-XML delete-range start from a CTCustomXmlRunImpl, and any other opcode calls removeAll on
 * a GroupImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class RemoveIntConsumer3 implements Consumer {

    public final int opcode;
    public final XmlComplexContentImpl target;

    public RemoveIntConsumer3(XmlComplexContentImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public void accept(Object param) {
        // Unboxing a null parameter throws NullPointerException.
        int index = ((Integer) param).intValue();
        switch (opcode) {
            case 0:
                ((CTCustomXmlRunImpl) target).removeCustomXmlDelRangeStart(index);
                return;
            default:
                ((GroupImpl) target).removeAll(index);
                return;
        }
    }
}
