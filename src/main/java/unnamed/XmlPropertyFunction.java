/*
 * Maps one argument to a result against a single target fixed at construction, with kind choosing
 * the operation. Kinds 0 to 2 treat the argument as an Integer index into an XmlBeans element list
 * on the target. Any other kind casts both the target and the argument to Class and passes them to
 * Structure.a.
 */
package unnamed;

import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlPropertyFunction implements Function {
    public final int kind;
    public final Serializable target;

    public XmlPropertyFunction(int i, Serializable serializable) {
        this.kind = i;
        this.target = serializable;
    }

    /**
     * Kind 0 inserts a new group fill at the index and returns it, while kinds 1 and 2 return
     * elements already present. A target of the wrong type raises ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Serializable serializable = this.target;
        switch (i) {
            case 0:
                return ((CTFillStyleListImpl) serializable).insertNewGrpFill(((Integer) obj).intValue());
            case 1:
                return ((CTOMathImpl) serializable).getDelArray(((Integer) obj).intValue());
            case 2:
                return ((CTRPrImpl) serializable).getSpecVanishArray(((Integer) obj).intValue());
            default:
                return Structure.a((Class) serializable, (Class) obj);
        }
    }
}
