/*
 * Builds the composable content of a chip for a to-do record. Completion state picks both the icon
 * and the label string. The tint is a fixed color only for an open item whose type equals
 * DueFilter.NOW's value; every other item uses the tint passed in.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionChipContent implements Function2 {
    public final TodoRecord viewModel;
    public final Context context;
    public final ColorSpec defaultTint;

    public ActionChipContent(TodoRecord todoRecord, Context context, ColorSpec colorSpec) {
        this.viewModel = todoRecord;
        this.context = context;
        this.defaultTint = colorSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When bits 0-1 of the change mask equal 2, the inputs are reported unchanged, so the
        // composer may skip this body and keep its previous output through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            TodoRecord todoRecord = this.viewModel;
            ChipIcon chipIcon = new ChipIcon(todoRecord.isCompleted() ? 2131231529 : 2131231531);
            int labelRes = todoRecord.isCompleted() ? 2132020522 : 2132018590;
            String label = this.context.getString(labelRes);
            Modifier2 iconSize = DimensionHelper.dp(24.0f);
            // For example, an open item whose type is NOW's value gets the fixed color, while a
            // completed NOW item falls back to defaultTint.
            ColorSpec tint = !todoRecord.isCompleted() && todoRecord.getType() == DueFilter.NOW.getValue() ? new ColorSpec(2131099927) : this.defaultTint;
            ChipColors chipColors = new ChipColors(new ChipTint(tint));
            ChipKt.chip(chipIcon, label, iconSize, 0, chipColors, composer, 32768, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
