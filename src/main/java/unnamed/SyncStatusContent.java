/*
 * Renders one row of a lazy list for a calendar event: it keeps the note records that
 * AccountEventHelper.isOwnedBy ties to the event, blends the event colour with a second colour for
 * the title, and lays out a clickable row with a start time or all-day bar, the title, an optional
 * sync-status label and an icon when any record matched. Clicking runs a ListPublishAction built
 * from the callback, the event and the matching records, remembered by the composer until a change
 * check reports a difference.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.MapsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class SyncStatusContent implements Function3 {
   /**
    * Every element is cast to NoteRecord during filtering, so the list must hold only NoteRecord
    * instances.
    */
   public final List items;
   public final CalendarEvent event;
   public final ActionCallback callback;

   public SyncStatusContent(List items, CalendarEvent event, ActionCallback callback) {
      this.items = items;
      this.event = event;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
      LazyItemScope rowScope = (LazyItemScope)receiver;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      rowScope.getClass();
      // shouldExecute decides from the flag bits whether this call may be skipped; if it can,
      // skipToGroupEnd keeps the row emitted earlier and nothing is rebuilt.
      if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }

      Iterable source = (Iterable)this.items;
      ArrayList matching = new ArrayList<>();
      Iterator iterator = source.iterator();
      CalendarEvent event = this.event;

      // Filtering preserves input order and may leave matching empty, which hides the trailing
      // icon below.
      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (AccountEventHelper.isOwnedBy(event, (NoteRecord)item)) {
            matching.add(item);
         }
      }

      long eventColor = event.color;
      // The event colour is weighted 1.0 and the second colour 0.36; if both colours are equal,
      // mapOf keeps a single key with weight 0.36, and the average then returns that colour
      // unchanged.
      Map weights = MapsKt.mapOf(new Pair[]{new Pair<>(new Color(eventColor), 1.0F), new Pair<>(new Color(Color.b), 0.36F)});
      gdc colorDefaults = lpw.a;
      // Weighted average of the colours in the map
      long textColor;
      if (weights.isEmpty()) {
         textColor = Color.g;
      } else {
         float totalWeight = 0.0F;
         float red = 0.0F;
         float green = 0.0F;
         float blue = 0.0F;
         float alpha = 0.0F;
         // Each of the four components is summed as component times weight and later divided by
         // the total; for example, a component of 1.0 in the first colour and 0.0 in the second
         // gives 1.0 / 1.36 ≈ 0.735.
         for (Map.Entry entry : (Set<Map.Entry>)weights.entrySet()) {
            long color = ((Color)entry.getKey()).a;
            float weight = ((Number)entry.getValue()).floatValue();
            red = Color.i(color) * weight + red;
            green = Color.h(color) * weight + green;
            blue = Color.f(color) * weight + blue;
            alpha = Color.e(color) * weight + alpha;
            totalWeight += weight;
         }
         // The positive-total check avoids dividing by zero and falls back to Color.g.
         textColor = totalWeight > 0.0F ? ColorKt.Color(red / totalWeight, green / totalWeight, blue / totalWeight, alpha / totalWeight, zcc.e) : Color.g;
      }

      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
      ActionCallback callback = this.callback;
      // The click action is rebuilt and stored when any of these checks reports a change or
      // nothing is remembered yet; otherwise the stored instance is reused.
      boolean invalid = composer.changed(callback) | composer.changedInstance(event) | composer.changedInstance(matching);
      Object remembered = composer.rememberedValue();
      if (invalid || remembered == Composer.Companion.getEmpty()) {
         remembered = new ListPublishAction(callback, event, matching);
         composer.updateRememberedValue(remembered);
      }

      Modifier clickable = ComposeUnits.clickable(fillWidth, false, null, null, (Function0)remembered, 15);
      e4h layoutDefaults = byj.a;
      Modifier padded = ComposeUnits.padding(clickable, 20.0F, 4.0F);
      // Children are placed from the start edge and centred vertically.
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
      ComposeUiNode.Companion.getClass();
      Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
      androidx.compose.runtime.Applier applier = composer.getApplier();
      String statusText = null;
      // A row node cannot be emitted without an applier, so invalidApplier is called and execution
      // stops there.
      if (applier == null) {
         ComposablesKt.invalidApplier();
         throw null;
      }

      // The node is created on the first composition and reused later; its measure policy, locals,
      // key hash and modifier are set in this order before any child is emitted.
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeConstructor);
      } else {
         composer.useNode();
      }

      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
      Integer keyHashBoxed = keyHash;
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashBoxed);
      NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
      // All-day events show a 4 by 18 bar with a circle-shaped clip, filled with the event colour;
      // timed events show bold 14sp text built from event.start in that colour.
      if (event.isAllDay) {
         // Each branch uses its own group key, so its slot data stays separate when an event
         // switches between all-day and timed.
         composer.startReplaceGroup(-2083301310);
         BoxKt.Box(ComposeUnits.background(ClipKt.clip(ComposeUnits.size(ComposeUnits.padding(modifierCompanion, 0.0F, 0.0F, 4.0F, 0.0F, 11), 4.0F, 18.0F), RoundedCornerShapeKt.getCircleShape()), eventColor, RectangleShapeKt.getRectangleShape()), composer, 0);
         composer.endReplaceGroup();
      } else {
         composer.startReplaceGroup(-2082623991);
         ComposeUnits.text(rrw.b(zrw.b(composer), event.start), ComposeUnits.padding(modifierCompanion, 0.0F, 0.0F, 4.0F, 0.0F, 11), eventColor, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199728, 3072, 122832);
         composer.endReplaceGroup();
      }

      // A weight of 1 with fill makes the title take all width left over, pushing the status label
      // and icon to the end of the row.
      LayoutWeightElement weighted = new LayoutWeightElement(1.0F, true);
      ComposeUnits.text(event.title, weighted, textColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
      String syncStatus = event.syncStatus;
      if (syncStatus != null) {
         // Only these four values produce a label, and pending and retrying share the same text;
         // any other value, or null, leaves statusText null and shows nothing.
         switch (syncStatus) {
            case "failed": {
               int statusToken = zyj.b;
               statusText = "同步失败";
               break;
            }
            case "pending": {
               int statusToken = zyj.b;
               statusText = "同步中";
               break;
            }
            case "retrying": {
               int statusToken = zyj.b;
               statusText = "同步中";
               break;
            }
            case "unknown": {
               int statusToken = zyj.b;
               statusText = "同步状态未知";
               break;
            }
            default:
               break;
         }
      }

      if (statusText == null) {
         // An empty group is still opened here, so the slot layout stays stable when a label
         // appears or disappears.
         composer.startReplaceGroup(-2081037877);
         composer.endReplaceGroup();
      } else {
         composer.startReplaceGroup(-2081037876);
         Modifier statusPadding = ComposeUnits.padding(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14);
         long statusSize = TextUnitKt.getSp(12);
         ComposeUnits.text(statusText, statusPadding, ColorResources_androidKt.colorResource(2131099922, composer, 0), statusSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122864);
         composer.endReplaceGroup();
      }

      // When at least one record matched, an 8-wide spacer and a 20-size icon follow, tinted with
      // the same colour resource as the status label; the other branch opens an empty group under
      // a different key.
      if (!matching.isEmpty()) {
         composer.startReplaceGroup(-2080677346);
         SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, 8.0F), composer, 0);
         Modifier iconSize = ComposeUnits.size(modifierCompanion, 20.0F);
         ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231451, composer, 0), null, iconSize, ColorResources_androidKt.colorResource(2131099922, composer, 0), composer, 440, 0);
      } else {
         composer.startReplaceGroup(-2128005945);
      }

      // This call closes whichever group the branch above opened, and endNode then finishes the
      // row node started earlier.
      composer.endReplaceGroup();
      composer.endNode();
      return Unit.INSTANCE;
   }
}
