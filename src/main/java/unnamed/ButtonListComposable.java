/*
 * Renders a ring-light menu as list items: five color choices, then an auto item and an off item.
 * The labels come from string resource ids and are paired by position with five three-value
 * entries. Both are handed to ColorOptionAction together with the controller and the three state
 * holders. Each click action is kept in the composer's remembered slots and is rebuilt only when
 * its keys change, so recomposition reuses the same lambda instances.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.StringResources_androidKt;
import com.lorleto.prirelia.R;

public final class ButtonListComposable implements Function3 {
    public final RingLightDebugController state;
    public final StateHolder holder;
    public final StateHolder pendingState;
    public final StateHolder delegateState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope columnScope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the changed bits allow skipping and the composer agrees, the else branch skips the
        // whole group and keeps the earlier output.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            List labels = ListUtils.listOf(new Integer[]{Integer.valueOf(2132017384), Integer.valueOf(2132017368), Integer.valueOf(2132017370), Integer.valueOf(2132017355), Integer.valueOf(2132017340)});
            // Holds one entry per label; ColorOptionAction receives this whole list along with the
            // index i.
            RankedItem[] rankedItemArr = new RankedItem[]{new RankedItem(Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(10)), new RankedItem(Integer.valueOf(128), Integer.valueOf(0), Integer.valueOf(255)), new RankedItem(Integer.valueOf(255), Integer.valueOf(0), Integer.valueOf(0)), new RankedItem(Integer.valueOf(0), Integer.valueOf(255), Integer.valueOf(0)), new RankedItem(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(255))};
            List colors = ListUtils.listOf(rankedItemArr);
            int i = 0;
            // The replace group wraps the loop, so the sequence of items gets its own group in the
            // slot table.
            composer.startReplaceGroup(1410164627);

            for (Iterator iterator = ((Iterable) labels).iterator(); iterator.hasNext(); i++) {
                Object next = iterator.next();
                // i goes negative only on int overflow, which throwIndexOverflow reports.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                int i2 = i;
                String stringResource = StringResources_androidKt.stringResource(((Number) next).intValue(), composer, 0);
                // The action is rebuilt when the list instance, the index or the controller
                // changes; holder and the other two state holders are not keys.
                boolean changed = composer.changedInstance(colors) | composer.changed(i2) | composer.changed(this.state);
                Object p = composer.rememberedValue();
                // An empty slot means this is the first composition, so an action is created in
                // that case too.
                if (changed || p == Composer.Companion.getEmpty()) {
                    p = new ColorOptionAction(colors, i2, this.state, this.holder, this.pendingState, this.delegateState);
                    composer.updateRememberedValue(p);
                }
                MenuComponents.ListItem(null, 0.0f, null, stringResource, null, false, (Function0) p, false, false, 0, null, null, false, composer, 196608, 0, 8087);
            }
            composer.endReplaceGroup();
            String stringResource2 = StringResources_androidKt.stringResource(R.string.common_ring_light_auto, composer, 0);
            // The auto and off actions are keyed on the controller alone.
            boolean q = composer.changed(this.state);
            Object p2 = composer.rememberedValue();
            if (q || p2 == Composer.Companion.getEmpty()) {
                p2 = new AutoModeAction(this.state, this.holder, this.pendingState, this.delegateState);
                composer.updateRememberedValue(p2);
            }
            MenuComponents.ListItem(null, 0.0f, null, stringResource2, null, false, (Function0) p2, false, false, 0, null, null, false, composer, 196608, 0, 8087);
            String stringResource3 = StringResources_androidKt.stringResource(R.string.common_ring_light_off, composer, 0);
            boolean q2 = composer.changed(this.state);
            Object p3 = composer.rememberedValue();
            if (q2 || p3 == Composer.Companion.getEmpty()) {
                p3 = new ControllerAction(this.state, 1);
                composer.updateRememberedValue(p3);
            }
            MenuComponents.ListItem(null, 0.0f, null, stringResource3, null, false, (Function0) p3, false, false, 0, null, null, false, composer, 196608, 0, 8087);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ButtonListComposable(RingLightDebugController ringLightDebugController, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3) {
        this.state = ringLightDebugController;
        this.holder = stateHolder;
        this.pendingState = stateHolder2;
        this.delegateState = stateHolder3;
    }
}
