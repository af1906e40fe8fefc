/*
 * Adapts one of four XMLBeans array setters to a BiConsumer of (index, element), picked by kind at
 * construction. accept casts target to the class that kind names and replaces the element at that
 * position: 0 sets error bars on an area series, 1 a data-bar cfvo, 2 a VML line path, and any
 * other value a run's field character. The index must be an Integer and the element must match the
 * branch's type, or a cast throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTErrBars;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class ArrayElementSetter7 implements BiConsumer {
   public final XmlComplexContentImpl target;
   public final int kind;

   public ArrayElementSetter7(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index, Object value) {
      switch (this.kind) {
         case 0:
            ((CTAreaSerImpl)this.target).setErrBarsArray((Integer)index, (CTErrBars)value);
            return;
         case 1:
            ((CTDataBarImpl)this.target).setCfvoArray((Integer)index, (CTCfvo)value);
            return;
         case 2:
            ((CTLineImpl)this.target).setPathArray((Integer)index, (CTPath)value);
            return;
         default:
            ((CTRImpl)this.target).setFldCharArray((Integer)index, (CTFldChar)value);
      }
   }
}
