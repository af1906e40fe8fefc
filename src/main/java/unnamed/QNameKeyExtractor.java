/*
 * Function that reads a Map.Entry's key as a QName; a key of any other type fails the cast.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

import org.apache.poi.javax.xml.namespace.QName;

public final class QNameKeyExtractor implements Function {
   @Override
   public final Object apply(Object entry) {
      return (QName)((Map.Entry)entry).getKey();
   }
}
