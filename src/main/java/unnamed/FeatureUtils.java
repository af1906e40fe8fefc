/*
 * Static helpers for sets and named feature checks, plus a kt10 implementation whose zza returns
 * wa10.b.get().zzN(). isFeatureEnabled gathers every entry of zw0.c whose c() equals the given
 * string and reports whether any of them returns true from b().
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureUtils implements kt10 {
  public static final FeatureUtils INSTANCE = new FeatureUtils();

  public static sct nonEmptyOrDefault(Set set) {
    set.getClass();
    // The cast assumes the caller passes an sct, and any other Set throws ClassCastException.
    sct builder = (sct) set;
    n9l backing = builder.a;
    // c() is called on the backing n9l before its count i is read, and an empty result returns the
    // shared sct.b instead of the argument.
    backing.c();
    if (backing.i > 0) {
      return builder;
    }
    return sct.b;
  }

  public static boolean isFeatureEnabled(String s) {
    zw0.i feature = zsy.a;
    Collection collection1 = Collections.unmodifiableSet(zw0.c);
    HashSet hashset = new HashSet<>();
    for (Object s1d : collection1) {
      if (((s1d) s1d).c().equals(s)) {
        hashset.add(s1d);
      }
    }
    if (!hashset.isEmpty()) {
      for (Object elementObj2 : (Iterable) hashset) {
        if (((s1d) elementObj2).b()) {
          return true;
        }
      }
      return false;
    }
    // When no entry matched the name, c6a.b is called with the name and the result is false.
    c6a.b("Unknown feature ".concat(s));
    return false;
  }

  public static Set singletonSet(Object o) {
    Set set = Collections.singleton(o);
    set.getClass();
    return set;
  }

  @Override
  public Object zza() {
    List flags = qk20.a;
    return wa10.b.get().zzN();
  }
}
