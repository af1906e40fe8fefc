package unnamed;

import android.content.Context;

import java.util.Date;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DateLabelComposable implements Function3 {
    public final float width;
    public final TodoRecord todo;
    public final ColorSpec color;
    public final Context context;
    public final float fontScale;
    public final long cutoff;

    public DateLabelComposable(float width, TodoRecord todo, ColorSpec color, Context context, float fontScale, long cutoff) {
        this.width = width;
        this.todo = todo;
        this.color = color;
        this.context = context;
        this.fontScale = fontScale;
        this.cutoff = cutoff;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transformer transformer = (Transformer) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // getClass forces a null check on the scope argument, which is otherwise unused.
        transformer.getClass();
        Modifier2.Companion companion = Modifier2.Companion.INSTANCE;
        Modifier2 rowModifier = DimensionHelper.height(DimensionHelper.fillMaxWidth(companion), this.width);
        TodoRecord todoRecord = this.todo;
        ColorSpec color = this.color;
        ComposableLambdaImpl content = RememberUtilsKt.rememberRestartable(2147088580, true, new TodoLabelBlock(todoRecord, color), composer);
        LayoutHostKt.Content(rowModifier, ChipShape.DEFAULT, content, composer, 384, 0);
        Date date = todoRecord.getDate();
        // The two branches start groups with different keys, and the single endReplaceableGroup
        // after the if closes whichever group was opened.
        if (date == null) {
            composer.startReplaceableGroup(83029276);
        } else {
            composer.startReplaceableGroup(83029277);
            TextHelper.spacer(DimensionHelper.height(companion, 2.0f), composer, 0);
            String dateText = DateFormats.formatRelative(this.context, date, 0L, 12);
            // A font scale below 1 is clamped to 1, so the label is at least 16 units tall; a
            // scale of 1.3 gives 20.8.
            Modifier2 labelModifier = DimensionHelper.height(companion, (this.fontScale < 1.0f ? 1.0f : this.fontScale) * 16.0f);
            // Overdue, unfinished items are drawn in the warning color
            ColorSpec labelColor = (todoRecord.isCompleted() || date.getTime() > this.cutoff) ? color : new ColorSpec(2131099962);
            long colorOf = ColorKt.colorOf(11);
            Color2 labelSize = new Color2(colorOf);
            LabelledRowKt.LabelledRow(dateText, labelModifier, new TextStyle2(labelColor, labelSize, null, null, 124), 1, composer, 3072, 0);
        }
        // Runs on both paths and closes the group started by either branch.
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
