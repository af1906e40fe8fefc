/*
 * Acts as one of two Compose content lambdas, chosen by which constructor built it. Index 0 holds
 * a MutableState and draws an icon only while that state's value is null. Index 1 holds a content
 * lambda and hands it to SheetContainer. invoke reads index and captured together, so the cast in
 * each branch relies on the constructor having paired them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlot implements Function2 {
    public final int index;
    public final Object captured;

    public ComposeSlot(final MutableState state) {
        this.index = 0;
        this.captured = state;
    }

    public ComposeSlot(final ComposableLambdaImpl content, final int unused) {
        this.index = 1;
        this.captured = content;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int idx = this.index;
        Object target = this.captured;

        switch (idx) {
            case 0: {
                State selectedApp = (MutableState) target;
                Composer composer = (Composer) param1;
                int changed = (Integer) param2;
                // True when the low two bits of changed are not 2. For example, changed 0 gives
                // true and forces execution, while changed 2 gives false and lets shouldExecute
                // skip if the composer allows it.
                boolean needSkip = (changed & 3) != 2;
                int skipFlag = changed & 1;
                if (composer.shouldExecute(needSkip, skipFlag)) {
                    Object app = selectedApp.getValue();
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between null and non-null swaps one group for the other. The empty group in
                    // the else branch keeps the structure the same shape.
                    if (app == null) {
                        composer.startReplaceGroup(1722770779);
                        Modifier modifier = ComposeUnits.size(Modifier.Companion, 18.0f);
                        ComposeUnits.icon(
                                PainterResources_androidKt.painterResource(2131231150, composer, 0),
                                null,
                                modifier,
                                0L,
                                composer,
                                440,
                                8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1646925993);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Reuses the output of the last execution when nothing changed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) target;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                TransLanguageSheetKt.SheetContainer(content, composer, ChangedFlags.b(7));
                return Unit.INSTANCE;
            }
        }
    }
}
