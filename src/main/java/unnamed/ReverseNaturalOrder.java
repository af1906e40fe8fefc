/*
 * Singleton comparator that orders Comparable values from largest to smallest by comparing the
 * second argument against the first.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
   public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

   @Override
   public final int compare(Object a, Object b) {
      Comparable first = (Comparable)a;
      Comparable second = (Comparable)b;
      return second.compareTo(first);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator)NaturalOrderComparator.INSTANCE;
   }
}
