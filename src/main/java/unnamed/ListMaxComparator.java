/*
 * Orders lists by their largest Ranking.Rank element; an empty list makes Collections.max throw
 * NoSuchElementException.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListMaxComparator implements Comparator {

  @Override
  public final int compare(Object obj, Object obj2) {
    List lis1 = (List) obj;
    List lis2 = (List) obj2;
    return ((Ranking.Rank) Collections.max(lis1)).compareTo((Ranking.Rank) Collections.max(lis2));
  }
}
