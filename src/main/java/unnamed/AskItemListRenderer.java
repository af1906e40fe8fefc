/*
 * Composable content lambda for the calendar selection screen. It emits one full-size column
 * layout node whose modifier reacts to window insets and adds padding. It then fills the column
 * with the calendar selection section, passing the list from itemsSource, the item click callback
 * and a calendar action handler remembered per context. The node is emitted by hand through the
 * composer, so the start, create-or-reuse, property sets and end calls must stay in this order.
 */
package unnamed;

import android.content.Context;
import android.view.View;


import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class AskItemListRenderer implements Function3 {
    public final CalendarSelectionState viewModel;
    public final CalendarDeviceSettingsState itemsSource;

    public final Function1 onItemClick;
    public final Context context;

    public AskItemListRenderer(final CalendarSelectionState viewModel, final CalendarDeviceSettingsState itemsSource, final Function1 onItemClick, final Context context) {
        this.viewModel = viewModel;
        this.itemsSource = itemsSource;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changedArg) {
        final ResultTransformer2 resultTransformer2 = (ResultTransformer2) scope;
        final Composer composer = (Composer) composerArg;
        final int intValue = (Integer) changedArg;
        // When the masked flags are exactly 16, shouldExecute may let the whole group skip.
        // Control then falls to skipToGroupEnd, so the previously emitted content is kept.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier fillModifier = RememberScope.wrapContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), RememberScope.current(composer), false, 14);
            final WeakHashMap<View, WindowInsetsHolder> insetsHolders = WindowInsetsHolder.views;
            // Reads the insets holder for the current composition. The listener built from its
            // insets is attached as a modifier element together with ItemCallbacks.
            final AndroidInsets insets = WindowInsetsHolder.Companion.current(composer).insets;
            final InsetsListener insetsListener = new InsetsListener(insets);
            fillModifier = fillModifier.then(new ContentModifierElement(insetsListener, ItemCallbacks.INSTANCE));
            final DurationSettings default1 = ColorPalette.DEFAULT;
            fillModifier = PaddingKt.paddingWithMask(fillModifier, 0.0f, 0.0f, 0.0f, 20.0f, 7);
            final MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.alignments.topStart, composer, 0);
            final int intValue2 = Long.hashCode(composer.getCompoundKeyHash());
            final androidx.compose.runtime.CompositionLocalMap currentCompositionContext = composer.getCurrentCompositionLocalMap();
            final Modifier materialize = ComposedModifierKt.materializeModifier(composer, fillModifier);
            final Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node needs an applier; without one the helper fails and execution
            // never continues.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created. On recomposition the existing node is
            // reused and only the values set below are updated.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionContext);
            final Integer compositeKeyHash = intValue2;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
            final List<CalendarEntry> calendars = this.itemsSource.getCalendars();
            final Context context = this.context;
            final boolean changed = composer.changed(context);
            // Remembered slot, reused across recompositions. It is replaced only when the context
            // changes or nothing is stored yet, so the section keeps receiving the same handler
            // instance while the context is stable.
            Object calendarAction = composer.rememberedValue();
            if (changed || calendarAction == Composer.Companion.getEmpty()) {
                calendarAction = new CalendarActionHandler(context, 0);
                composer.updateRememberedValue(calendarAction);
            }
            CalendarAccountSettingsUi.CalendarSelectionSection(this.viewModel, calendars, this.onItemClick, (Function1) calendarAction, composer, 0);
            // Closes the column node; everything emitted between startReusableNode and here
            // becomes its children.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
