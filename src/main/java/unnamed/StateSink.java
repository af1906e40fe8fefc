/*
 * Callback that unpacks a long from a PackedOffset and reports it to the download listener with
 * the default chat record.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSink implements Function1 {
   public final DownloadListener output;

   public StateSink(DownloadListener output) {
      this.output = output;
   }

   @Override
   public final Object invoke(Object offset) {
      // The argument must be a PackedOffset, or the cast throws.
      long value = ((PackedOffset)offset).value;
      ChatRecord record = ChatRecords.Defaults.RECORD;
      this.output.report(value, record);
      return Unit.INSTANCE;
   }
}
