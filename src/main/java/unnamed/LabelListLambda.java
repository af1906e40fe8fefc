/*
 * Composable content that lists a row for every LabelChoice. It marks the row equal to selected
 * and gives each row a remembered click callback.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelListLambda implements Function2 {
    public final LabelChoice selected;
    public final ChoiceOption option;
    public final Context context;
    public final MutableValue stateHolder;

    public LabelListLambda(ChoiceOption option, LabelChoice selected, MutableValue stateHolder, Context context) {
        this.selected = selected;
        this.option = option;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            for (LabelChoice labelChoice : LabelChoice.getEntries()) {
                // Compares enum constants by identity, so a null selected marks no row.
                boolean z = selected == labelChoice;
                String label = labelChoice.getLabel();
                ChoiceOption r2 = option;
                // Uses | rather than || so every changed() check runs on each pass, which keeps
                // the composer's recorded values in order.
                boolean K = composer.changed(r2) | composer.changed(labelChoice.ordinal());
                Context context = this.context;
                boolean K2 = K | composer.changed(context);
                Object f = composer.rememberedValue();
                // A new LabelItemCallback is built only when option, the entry's ordinal or
                // context changed, or when nothing is remembered yet. Otherwise the remembered one
                // is reused.
                if (K2 || f == Composer.Companion.getEmpty()) {
                    f = new LabelItemCallback(r2, labelChoice, stateHolder, context);
                    composer.updateRememberedValue(f);
                }
                ShellEchoSheetUI.ShellEchoOptionRow(0, composer, (Function0) f, label, z);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
