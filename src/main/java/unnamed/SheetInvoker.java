/*
 * Action that feeds a text field and then runs an optional follow-up. It passes builder a new
 * TextFieldValue whose range is a collapsed range packed at 0. It then runs onDismiss through
 * AutoSaveWorker.run when it is not null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetInvoker implements Function0
{
    public final Function1 builder;
    
    public final AutoSaveWorker onDismiss;
    
    public SheetInvoker(final Function1 builder, final AutoSaveWorker onDismiss) {
        this.builder = builder;
        this.onDismiss = onDismiss;
    }
    
    @Override
    public final Object invoke() {
        this.builder.invoke(new TextFieldValue("", TextRangeUtils.packRange(0, 0), 4));
        final AutoSaveWorker onDismiss = this.onDismiss;
        if (onDismiss != null) {
            AutoSaveWorker.run(onDismiss);
        }
        return Unit.INSTANCE;
    }
}
