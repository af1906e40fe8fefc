package unnamed;

import java.util.Collection;
import java.util.TreeMap;

/**
 * Representation of the string_ids section.
 */
public final class StringIdsSection extends avx {
  /** {@code non-null;} map from strings to instances */
  public final TreeMap<smd, ohv> entries;

  public StringIdsSection(hse file) {
    super("string_ids", file, 4);
    this.entries = new TreeMap<smd, ohv>();
  }

  @Override
  public Collection<? extends tij> c() {
    return entries.values();
  }

  // Gives each entry its position in key order
  @Override
  public void k() {
    // Indices run 0 to n-1 in key order; e.g. three strings get 0, 1 and 2.
    int num = 0;
    for (ohv entry : entries.values()) {
      entry.g(num);
      num++;
    }
  }

  /**
   * Gets the index of the given string, which must be present in this section.
   *
   * @param string {@code non-null;} the string to look up
   * @return the index of the string
   */
  public int indexOf(smd string) {
    ohv entry;

    // Null or absent strings are reported and yield 0.
    if (string == null) {
      ErrorReporter2.report("string == null");
      return 0;
    }

    f();
    entry = (ohv)entries.get(string);

    if (entry != null) {
      return entry.e();
    }

    Logger2.error("not found");
    return 0;
  }

  /**
   * Interns the given string into this data, if it is not already interned.
   *
   * @param string the string to add
   */
  public void addString(smd string) {
    ohv wrapper;
    ohv already;

    // The wrapper is built outside the lock; its own key, wrapper.b, is what gets stored.
    wrapper = new ohv(string);

    synchronized (this) {
      g();

      string = wrapper.b;
      already = (ohv)entries.get(string);

      // The first entry for an equal key is kept; later duplicates are dropped.
      if (already == null) {
        entries.put(string, wrapper);
      }
    }
 }
}
