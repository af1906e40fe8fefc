/*
 * Joins the elements of a list into one string with "\n" between elements and none after the last,
 * so an empty list gives an empty string. CharSequence elements are appended as they are and other
 * elements through toString, and a null element throws NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

public final class LineJoiner {
   
   public static final int DEFAULT_FLAG = 0;
   
   public final static String joinLines(final AbstractList<?> lines) {
      
      Iterator<?> it = lines.iterator();
      StringBuilder buffer = new StringBuilder();
      
      // Appended through Appendable, whose append is declared to throw IOException
      try { 
         if (it.hasNext()) {
            Object first = it.next();
            Objects.requireNonNull(first);
            ((Appendable) buffer).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
            while(it.hasNext()) {
              ((Appendable) buffer).append((CharSequence) "\n");
              Object next = it.next();
              Objects.requireNonNull(next);
              ((Appendable) buffer).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
              }
           }
      } catch (IOException e) {
             IoErrorHandler.handle(e);
             // Null is returned only after IoErrorHandler has handled an IOException from
             // appending.
             return null;       
      }
      return buffer.toString();
}
   
   
}
