/*
 * Consumer that removes a child element by position: index 0 casts target to CTGroupShapeImpl and
 * calls removeGrpSp, while any other index casts it to CTShapeImpl and calls removeBorderleft.
 * Each call uses the Integer argument.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class XmlShapeRemover implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlShapeRemover(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (index) {
          case 0: ((CTGroupShapeImpl) target).removeGrpSp((Integer) object); break;
          default: ((CTShapeImpl) target).removeBorderleft((Integer) object); break;
        }
    }
}
