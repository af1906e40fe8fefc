package unnamed;

import java.util.Comparator;

public final class ReverseValueComparator2<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return CollatorUtils.compare(((NoteRecord)b).getCreateTime(), ((NoteRecord)a).getCreateTime());
   }
}
