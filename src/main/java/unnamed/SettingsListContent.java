package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable body for a sidebar list. Each entry becomes an animated row whose visibility is
 * driven by a remembered state holder, and a title row with a remembered action follows the list.
 * The captured lists, states, scope and view model are passed unchanged to every row's
 * ChatItemContent. The Compose runtime calls invoke with the Composer and the changed-flags word.
 */
public final class SettingsListContent implements Function2 {
    public final Context context;
    public final SidebarViewModel viewModel;
    public final SidebarNavigator account;
    public final SnapshotStateList itemList;
    public final ChatHistoryState channel;
    public final MutableState visible;
    public final SnapshotStateList rows;
    public final List entries;
    public final CoroutineScope scope;
    public final ArrayList options;
    public final DeviceInfo deviceInfo;
    public final ChatSelection selection;
    public final ArrayList items;
    public final ArrayList choices;
    public final MutableState expanded;

    public SettingsListContent(ArrayList items, SidebarNavigator account, ChatHistoryState channel, SnapshotStateList itemList, DeviceInfo deviceInfo, MutableState expanded, ArrayList choices, ArrayList options, List entries, SnapshotStateList rows, MutableState visible, Context context, CoroutineScope scope, SidebarViewModel viewModel, ChatSelection selection) {
        this.items = items;
        this.account = account;
        this.channel = channel;
        this.itemList = itemList;
        this.deviceInfo = deviceInfo;
        this.expanded = expanded;
        this.choices = choices;
        this.options = options;
        this.entries = entries;
        this.rows = rows;
        this.visible = visible;
        this.context = context;
        this.scope = scope;
        this.viewModel = viewModel;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the two low flag bits equal 2 and the composer allows skipping, the whole body is
        // skipped and the earlier output is kept.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-943257436);
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                ChatListEntry chatListEntry = (ChatListEntry) it.next();
                SidebarChatRow sidebarChatRow = chatListEntry.row;
                boolean z = chatListEntry.showIndicator;
                // A movable group keyed by the row id lets Compose keep each row's remembered
                // state with that row when entries are reordered, added or removed.
                composer.startMovableGroup(325773156, sidebarChatRow.id);
                Object nextSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (nextSlot == empty) {
                    // The holder is created once per row, starting at TRUE, and reused on later
                    // passes; only its baseline is reset on each pass.
                    nextSlot = new PairedStateHolder<>(Boolean.TRUE);
                    composer.updateRememberedValue(nextSlot);
                }
                PairedStateHolder pairedStateHolder = (PairedStateHolder) nextSlot;
                pairedStateHolder.setBaseline(!z);
                // The effect branch runs only when showIndicator is set, the holder reports
                // unchanged and its second value is false; every other case opens an empty group,
                // and both branches close at the shared endReplaceGroup so the slot table stays
                // balanced.
                if (!z || !pairedStateHolder.isUnchanged() || ((Boolean) pairedStateHolder.value2.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1472076472);
                } else {
                    composer.startReplaceGroup(1509236482);
                    Unit unitValue = Unit.INSTANCE;
                    boolean changedKey = composer.changed(sidebarChatRow);
                    Object nextSlot2 = composer.rememberedValue();
                    // The suspend block is recreated only when the row object changes or nothing
                    // has been remembered yet; otherwise the stored instance is reused.
                    if (changedKey || nextSlot2 == empty) {
                        nextSlot2 = new ShowEditorSuspend(this.itemList, sidebarChatRow, null);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    PreferenceEffects.Effect(composer, (Function2) nextSlot2, unitValue);
                }
                composer.endReplaceGroup();
                // Enter and exit both use 250 ms tweens: entering is a fade, and leaving is a fade
                // combined with a size change; ChatItemContent receives the row plus all the
                // captured state.
                VisibilityTransitions.AnimatedVisibility(pairedStateHolder, null, AnimationSpecsKt.fadeIn(ScrollDeltaFactory.tween$default(250, 0, null, 6), 2), AnimationSpecsKt.fadeOut(ScrollDeltaFactory.tween$default(250, 0, null, 6), 2).plus(AnimationSpecsKt.alignedSizeOut(ScrollDeltaFactory.tween$default(250, 0, null, 6), 14)), null, RememberUtilsKt.rememberRestartable(-109322043, true, new ChatItemContent(sidebarChatRow, this.account, this.deviceInfo, this.expanded, this.choices, this.options, this.entries, this.rows, this.visible, this.context, this.scope, this.viewModel, this.selection, this.itemList), composer), composer, 1600512);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            String str = StringResources_androidKt.stringResource(2132017274, composer, 0);
            // The single | makes both changed calls run on every pass, which keeps the composer's
            // comparison slots in step.
            boolean changedValue = composer.changed(this.account) | composer.changed(this.channel);
            Object nextSlot3 = composer.rememberedValue();
            if (changedValue || nextSlot3 == Composer.Companion.getEmpty()) {
                // The title action is rebuilt only when the navigator or the chat history state
                // changes.
                nextSlot3 = new DualModeAction(0, this.account, this.channel);
                composer.updateRememberedValue(nextSlot3);
            }
            SidebarRowsKt.ChatTitleRow(0, composer, (Function0) nextSlot3, str);
        }
        return Unit.INSTANCE;
    }
}
