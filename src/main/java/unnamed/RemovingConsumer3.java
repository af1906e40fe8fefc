package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Adapts one XML bean to a Consumer of an Integer index that removes the child at that index, with
 * kind picking the call. Kind 0 removes a hidden-column entry from client data, and any other kind
 * removes a line from a group; the target must have the type its kind expects, or the cast fails.
 */
public final class RemovingConsumer3
        implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemovingConsumer3(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object object) {
        int n = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (n) {
            case 0: {
                ((CTClientDataImpl) xmlComplexContentImpl).removeColHidden((Integer) object);
                return;
            }
            default: {
                ((CTGroupImpl) xmlComplexContentImpl).removeLine((Integer) object);
                return;
            }
        }
    }
}
