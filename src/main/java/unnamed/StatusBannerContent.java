/*
 * Compose content lambda for a box that lays out one item: the topic's icon with its target emoji,
 * a 6 dp gap, a bold title, an optional count and a plus button built from the footer. The title
 * is the target's name, or a string resource when there is no target or no name. The count is
 * drawn only when the item has both a target and a reference. Each of the two layouts sits in its
 * own replaceable group.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class StatusBannerContent implements Function3 {
   public final QuickOpenData topic;
   public final Context context;
   public final boolean isLarge;
   public final IconTint footer;

   public StatusBannerContent(final QuickOpenData topic, final Context context, final boolean isLarge, final IconTint footer) {
      this.topic = topic;
      this.context = context;
      this.isLarge = isLarge;
      this.footer = footer;
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      return this.invoke((BoxScope)scope, (Composer)composer, (Integer)changed);
   }

   public final Object invoke(BoxScope $this$BasicTooltipBox, Composer $composer, Integer $changed) {
      // getClass acts as a null check on the box scope receiver.
      $this$BasicTooltipBox.getClass();
      QuickOpenData data = this.topic;
      QuickOpenTarget target = data.target;
      QuickOpenItemKt.ItemIcon(data.icon, target != null ? target.emoji : null, $composer, 0);
      Spacers.Spacer(DimensionHelper.dp(6.0F), $composer, 0);
      String title;
      // Falls back to the default title when the target has no name.
      if (target == null || (title = target.name) == null) {
         title = this.context.getString(2132020512);
         title.getClass();
      }

      // The title uses 18 sp when isLarge is set and 14 sp otherwise, at weight 700, on a single
      // line.
      LabelledRows.LabelledRow(title, $this$BasicTooltipBox.modifier(), new TextStyle(QuickOpenItemKt.secondaryColors, new FontSize(FontSizes.sp(this.isLarge ? 18 : 14)), new FontWeight(700), null, 120), 1, $composer, 3072, 0);
      if (target != null && data.reference != null) {
         // Each branch opens a group with its own key, and the shared endReplaceableGroup below
         // closes whichever group was opened, so starts and ends stay paired.
         $composer.startReplaceableGroup(-2126808674);
         // The count is shown as plain decimal text, so a count of 3 is drawn as 3.
         String countText = String.valueOf(data.count);
         Modifier padded = Paddings.padding(Modifier.Companion, 6.0F, 0.0F, 4.0F, 0.0F, 10);
         TextStyle countStyle = new TextStyle(QuickOpenItemKt.tertiaryColors, new FontSize(FontSizes.sp(13)), null, null, 124);
         LabelledRows.LabelledRow(countText, padded, countStyle, 1, $composer, 3072, 0);
      } else {
         $composer.startReplaceableGroup(-2134263802);
      }

      $composer.endReplaceableGroup();
      QuickOpenItemKt.PlusIconButton(this.footer, $composer, 0);
      return Unit.INSTANCE;
   }
}
