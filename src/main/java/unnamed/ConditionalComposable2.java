/*
 * Draws one of two chip variants as a Compose content lambda that receives a scope, a composer and
 * change flags. When the composer says the body must run, the enabled flag picks a replaceable
 * group. One group passes the chip state's icon and selection to chipWithIcon; the other calls
 * chipWithoutIcon. Each branch keeps its content lambda in a remembered slot tied to the content
 * store, so the lambda is rebuilt only when that store changes or when no value has been stored
 * yet.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ConditionalComposable2 implements Function3 {
    public final ChipState params;
    public final CalendarSnapshotStore content;
    public final boolean enabled;


    public ConditionalComposable2(boolean enabled, ChipState params, CalendarSnapshotStore content) {
        this.enabled = enabled;
        this.params = params;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        ComposeScope3 cs = (ComposeScope3) scope;
        Composer cmp = (Composer) composer;
        int changed = (Integer) flags;
        // getClass throws NullPointerException on a null scope before anything is drawn.
        cs.getClass();
        // Addition binds tighter than &, so the mask is 17 and the first argument is false only
        // when (changed & 17) equals 16. Otherwise skipToGroupEnd keeps the earlier output.
        if (cmp.shouldExecute((changed & 16 + 1) != 16, changed & 1)) {
            if (this.enabled) {
                // Each branch has its own group key, so flipping enabled replaces the group and
                // its remembered slot instead of reusing the other branch's lambda.
                cmp.startReplaceableGroup(-1380421757);
                ChipState chipParams = this.params;
                Integer icon = chipParams.iconRes;
                Boolean selected = chipParams.selected;
                boolean changedSlot = cmp.changed(this.content);
                Object slot = cmp.rememberedValue();
                // Composer.Companion.getEmpty marks a slot that has never held a value, which is
                // the case on the first composition.
                if (changedSlot || slot == Composer.Companion.getEmpty()) {
                    slot = new ChipContentLambda(null, this.content);
                    cmp.updateRememberedValue(slot);
                }
                EmptyComposableHolder.chipWithIcon(icon, selected, (Function2) slot, cmp);
                cmp.endReplaceableGroup();
            } else {
                cmp.startReplaceableGroup(-1380240748);
                Unit unit = Unit.INSTANCE;
                boolean changedSlot2 = cmp.changed(this.content);
                Object slot = cmp.rememberedValue();
                if (changedSlot2 || slot == Composer.Companion.getEmpty()) {
                    slot = new NoteLayoutContinuation(null, this.content);
                    cmp.updateRememberedValue(slot);
                }
                EmptyComposableHolder.chipWithoutIcon(cmp, (Function2) slot, unit);
                cmp.endReplaceableGroup();
            }
        } else {
            cmp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
