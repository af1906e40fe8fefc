/*
 * Item content for a lazy list of custom connectors. For each index it takes the connector from
 * connectors, works out whether the item is first or last, and checks whether its id is in
 * connectedIds. It then renders a ConnectionSwitchItem wired to the captured click and action
 * callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;

public final class ConnectorItemsContent implements Function4 {

   public final ArrayList connectors;
   public final ArrayList sections;
   public final Set connectedIds;
   public final Function1 onItemClick;
   public final Function2 onAction;

   public ConnectorItemsContent(ArrayList connectors, ArrayList sections, Set connectedIds, Function1 onItemClick, Function2 onAction) {
      this.connectors = connectors;
      this.sections = sections;
      this.connectedIds = connectedIds;
      this.onItemClick = onItemClick;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object flagsArg) {
      LazyItemScope itemScope = (LazyItemScope) itemScopeArg;
      int index = ((Number) indexArg).intValue();
      Composer composer = (Composer) composerArg;
      int changedFlags = ((Number) flagsArg).intValue();
      int flags;
      // The 2 and 4 bits carry the item scope's change state. When the caller left them unset, the
      // composer is asked, giving 4 for changed and 2 for unchanged; the 16 and 32 bits do the
      // same for the index.
      if ((changedFlags & 6) == 0) {
         flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
      } else {
         flags = changedFlags;
      }

      if ((changedFlags & 48) == 0) {
         flags |= composer.changed(index) ? 32 : 16;
      }

      // 147 is 1+2+16+128 and 146 is 2+16+128, so skipping is possible only when the scope
      // reported 2, the index reported 16 and the caller set 128; the 1 bit goes to shouldExecute
      // separately.
      if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
         McpCustomConnector connector = (McpCustomConnector) this.connectors.get(index);
         composer.startReplaceGroup(-898943302);
         Modifier itemModifier = LazyItemScope.b(itemScope, Modifier.Companion, null, 7);
         boolean isFirst = index == 0;
         boolean isLast = index == this.sections.size() - 1;
         Long connectorId = connector.getConnectorId();
         boolean connected = this.connectedIds.contains(connectorId);
         ConnectionComposablesKt.ConnectionSwitchItem(itemModifier, connector, isFirst, isLast, connected, this.onItemClick, this.onAction, composer, 0);
         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
