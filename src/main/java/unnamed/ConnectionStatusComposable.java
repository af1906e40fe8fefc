/*
 * Compose content showing a connection's status. While a local sync is running it draws a small
 * progress indicator; otherwise it shows a status text whose string and size depend on whether the
 * connection is up. Both take their color from the CalendarColor held in localSyncStatus, which is
 * read at each composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ConnectionStatusComposable implements Function4 {
    public final AgentPluginConnectionView connection;

    public final ValueHolder7 localSyncStatus;

    public ConnectionStatusComposable(AgentPluginConnectionView connection, ValueHolder7 localSyncStatus) {
        this.connection = connection;
        this.localSyncStatus = localSyncStatus;
    }

    @Override
    public final Object invoke(Object receiver, Object isLocalSync, Object composer, Object changed) {
        ScopeReceiver scope = (ScopeReceiver) receiver;
        boolean isLocalSyncState = (Boolean) isLocalSync;
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        scope.getClass();
        ValueHolder7 localSyncStatus = this.localSyncStatus;

        if (isLocalSyncState) {
            // Each branch opens its own replaceable group with a distinct key, so the composer
            // keeps their slots apart when isLocalSyncState flips.
            composer1.startReplaceableGroup(-783682814);
            Modifier modifier = ComposeUnits.size(Modifier.Companion, 16.0F);
            ProgressIndicators.showIndicator(2.0F, 0, 390, 24, ((CalendarColor) localSyncStatus.getValue()).value, 0L, composer1, modifier);
            composer1.endReplaceableGroup();
        }
        else {
            composer1.startReplaceableGroup(-783282325);
            AgentPluginConnectionView connection = this.connection;
            int groupKey;
            int textRes;
            // When connected, this picks the first group key, the first string resource and text
            // size 12; when disconnected, it picks the second pair and size 14.
            if (connection.getConnected()) {
                groupKey = -783226525;
                textRes = 2132019978;
            }
            else {
                groupKey = -783070874;
                textRes = 2132019977;
            }

            ComposeUnits.text(ResourceLookup.stringResource(composer1, groupKey, textRes, composer1), null, ((CalendarColor) localSyncStatus.getValue()).value, TextSizes.textSize(connection.getConnected() ? 12 : 14), null,
                    TextDecorationSpan.NONE, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer1, 196608, 3504, 116690);
            composer1.endReplaceableGroup();
        }

        return Unit.INSTANCE;
    }
}
