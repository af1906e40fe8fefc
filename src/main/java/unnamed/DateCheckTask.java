/*
 * When run, this no-argument callback confirms the stored date through DateActions.confirmDate. It
 * passes the context, the result holder, the date and a LoadingStateCallback that wraps the
 * loading holder with mode 0, then returns Unit.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DateCheckTask implements Function0 {
   public final LocalDate date;
   public final StateHolder loading;
   public final Context context;
   public final StateHolder result;

   public DateCheckTask(LocalDate date, StateHolder loading, Context context, StateHolder result) {
      this.date = date;
      this.loading = loading;
      this.context = context;
      this.result = result;
   }

    @Override
   public final Object invoke() {
      LoadingStateCallback callback = new LoadingStateCallback(this.loading, 0);
      DateActions.confirmDate(this.context, this.result, this.date, callback);
      return Unit.INSTANCE;
   }
}
