/*
 * Zero-argument supplier whose action is chosen by kind: 0 builds an AppDatabaseDao for a
 * database, 1 reads a font resolution state, and any other value drains a PCM sink after encoding.
 * target must be the type its kind expects, or the cast fails.
 */
package unnamed;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;
import com.lorleto.prirelia.common.data.db.AppDatabase_Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
   public final int kind;
   public final Object target;

   public ResultSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            AppDatabase_Impl database = (AppDatabase_Impl)target;
            return new AppDatabaseDao(database);
         case 1:
            FontResolutionOwner owner = (FontResolutionOwner)target;
            BooleanState state = owner.fontResolutionState;
            // A missing state is an error: ExceptionFactory.create builds the exception, which is
            // then thrown.
            if (state == null) {
               throw ExceptionFactory.create("Font resolution state is not set.");
            } else {
               // Only the read matters, so the value is dropped and Unit is returned.
               state.getValue();
               return Unit.INSTANCE;
            }
         default:
            MediaCodecPcmSink sink = (MediaCodecPcmSink)target;
            return MediaCodecPcmSink.drainAfterEncode(sink);
      }
   }
}
