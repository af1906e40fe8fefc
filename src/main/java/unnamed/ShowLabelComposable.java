/*
 * Compose content that draws a text label for a topic type. When the composer says it must run, it
 * resolves the label text, takes a colour from a resource in compact mode or from the theme
 * otherwise, and emits a text node. Otherwise it skips to the end of the group.
 */
package unnamed;

import kotlin.Unit;

public final class ShowLabelComposable implements ThreeParamCallback {
   public final TopicType label;
   public final boolean isCompact;

   public ShowLabelComposable(TopicType label, boolean isCompact) {
      this.label = label;
      this.isCompact = isCompact;
   }

   @Override
   public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle)composerArg;
      int changed = (Integer)changedArg;
      // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
      // changed = 16 lets the composer skip, while 0 or 17 forces the body to run.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         String labelText = TopicUiKt.typeLabel(this.label, composer);
         long color;
         if (this.isCompact) {
            color = DefaultPluginProvider.timedMeasure(composer, 559524180, 2131099779, composer);
         } else {
            composer.startGroup(559525890);
            color = ((ModifierChain)composer.consume(ThemeLocals.modifierChain)).color();
            composer.endGroup();
         }

         ComposeUnits.text(labelText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
