/*
 * Composable content for a settings row: a 16 dp spacer followed by a toggle switch whose checked
 * state comes from the connector and whose changes go through a remembered callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda2 implements Function2 {
   public final Function2 content;
   public final boolean enabledInverted;
   public final McpCustomConnector state;

   public ToggleContentLambda2(boolean enabledInverted, McpCustomConnector state, Function2 content) {
      this.enabledInverted = enabledInverted;
      this.state = state;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The row is rebuilt unless the low change bits equal 2 with the force bit clear.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         PaletteValues palette = ColorPalette.instance;
         FieldMath.emitLayoutNode(composer, ComposeUnits.width(Modifier.Companion, 16.0F));
         // The switch's enabled input is the inverse of the stored flag.
         boolean switchEnabled = !this.enabledInverted;
         McpCustomConnector state = this.state;
         boolean enabled = state.getEnabled();
         Function2 content = this.content;
         // The bitwise or runs both change checks, so each is recorded in the composer even when
         // the first already returns true.
         boolean invalid = composer.changedInstance(content) | composer.changed(state);
         Object callback = composer.rememberedValue();
         // A new forwarder is made on first composition or when the content function or connector
         // changes; otherwise the remembered one is reused, so the switch sees a stable callback.
         if (invalid || callback == Composer.Companion.getEmpty()) {
            callback = new BooleanForwarder(content, state);
            composer.updateRememberedValue(callback);
         }
         SettingsComposablesKt.ToggleSwitch(switchEnabled, enabled, (Function1)callback, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
