/*
 * Allocates a new STGuid array of the requested length, serving as an IntFunction array
 * constructor.
 */
package unnamed;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STGuid;

public final class GuidArrayFactory implements IntFunction {
   @Override
   public final Object apply(int size) {
      int ignored = CTVectorImpl.a;
      return new STGuid[size];
   }
}
