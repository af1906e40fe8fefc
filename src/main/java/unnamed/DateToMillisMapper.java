/*
 * Maps a NoteRecord to its update time in epoch milliseconds, or 0 when the record has none.
 */
package unnamed;

import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class DateToMillisMapper implements Function1 {
  @Override
  public final Object invoke(Object value) {
    NoteRecord note = (NoteRecord)value;
    Date date = note.getUpdateTime();
    long millis = date != null ? date.getTime() : 0L;
    return millis;
  }
}
