/*
 * Holds the arguments of one ChooserSectionsKt.showItemRow call and replays them when invoked as a
 * two-argument function with a Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 content;
    public final Integer color;
    public final int flags;
    public final int mask;

    public ComposeContentInvoker(String title, boolean enabled, Function0 content, Integer color, int flags, int mask) {
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.color = color;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked and otherwise ignored; the stored flags get
        // their lowest bit set before ChangedFlags.update turns them into the changed value passed
        // on.
        int changed = ChangedFlags.update(this.flags | 1);
        ChooserSectionsKt.showItemRow(this.title, this.enabled, this.content, this.color, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
