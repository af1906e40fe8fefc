/*
 * Maps an Integer index to an element of a repeated child array inside a wrapped XMLBeans object,
 * with the kind code choosing the array.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurfaceChartImpl;

public final class ElementGetter2 implements Function {
  public final int kind;
  public final XmlComplexContentImpl source;

  
  public ElementGetter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.kind = i;
    this.source = xmlComplexContentImpl;
  }

  @Override
  public final Object apply(Object objInteger) {
    // Kind 0 returns a line shape's borderbottom element at that index, and any other kind returns
    // a surface chart's axis id; the source must match the kind or the cast throws.
    switch (this.kind) {
      case 0:
        CTLineImpl ctLine = (CTLineImpl)source;
        int intRight = ((Integer)objInteger).intValue();
        return ctLine.getBorderbottomArray(intRight);
      default:
        CTSurfaceChartImpl ctSurCha = (CTSurfaceChartImpl)source;
        int intOne = ((Integer)objInteger).intValue();
        return ctSurCha.getAxIdArray(intOne);
    }
  }
}
