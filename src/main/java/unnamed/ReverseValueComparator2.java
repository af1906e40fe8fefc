/*
 * Orders NoteRecords by descending create time; swapping the arguments also puts null times last.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseValueComparator2<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((NoteRecord)b).getCreateTime(), ((NoteRecord)a).getCreateTime());
   }
}
