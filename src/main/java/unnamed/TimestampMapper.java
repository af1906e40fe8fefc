/*
 * Maps a non-null TimedEntry to a PackedTime built by TimeValues.pack from its value; a null input
 * throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TimestampMapper implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    TimedEntry entry = (TimedEntry) obj;
    if (entry != null) {
      return new PackedTime(TimeValues.pack(entry.value()));
    }
    throw null;
  }
}
