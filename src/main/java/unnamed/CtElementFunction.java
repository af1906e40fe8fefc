/*
 * Adapts one of three XMLBeans wordprocessing elements into an index-taking Function, where kind
 * picks the element type and the accessor that apply calls.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class CtElementFunction implements Function{
    public final int kind;
    public final XmlComplexContentImpl target;
    public CtElementFunction(XmlComplexContentImpl target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object apply(Object index){
        // Kind 0 needs a CTHdrFtrImpl target, kind 1 a CTParaRPrImpl, and any other kind a
        // CTRowImpl; a mismatched target throws ClassCastException, and a non-Integer index fails
        // its cast.
        switch(kind){
            case 0:
                return ((CTHdrFtrImpl) target).insertNewOMath((Integer)index);
            case 1:
                return ((CTParaRPrImpl) target).getSnapToGridArray((Integer)index);
            default:
                return ((CTRowImpl) target).insertNewBookmarkEnd((Integer)index);
        }
    }
}
