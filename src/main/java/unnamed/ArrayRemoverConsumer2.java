package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class ArrayRemoverConsumer2
implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArrayRemoverConsumer2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        switch (this.kind) {
            case 0: {
                ((CTGroupImpl)this.target).removeDiagram((Integer)index);
                return;
            }
            default: {
                ((CTParaRPrImpl)this.target).removeSmallCaps((Integer)index);
                return;
            }
        }
    }
}
