/*
 * A type filter that accepts null or any NetworkInfo and rejects every other value, returning the
 * answer as a boxed Boolean.
 */
package unnamed;

import android.net.NetworkInfo;

public final class NetworkInfoPredicate implements TypeFilters.Filter<Object, Boolean> {
   @Override
   public final Boolean test(Object value) {
      boolean matches;
      boolean accepted;
      // Null counts as a match, so only non-null values of other types are rejected.
      if (!(value instanceof NetworkInfo) && value != null) {
         matches = false;
      } else {
         matches = true;
      }

      Boolean result;
      if (matches) {
         result = true;
      } else {
         result = null;
      }

      // The null result used for non-matches becomes false.
      if (result == null) {
         accepted = false;
      } else {
         accepted = result;
      }

      return accepted;
   }
}
