/*
 * Composable that draws a connection indicator. It reduces the connection state to offline,
 * connecting or connected, adds charging and battery percent when a battery state is given, and
 * lets IconResolver pick one of six icon variants. It emits a bottom-end aligned outer box
 * carrying the caller's modifier, then a centred inner box holding a full-size tinted base icon
 * with the chosen variant over it. When Compose allows skipping, nothing is emitted, and the
 * restart scope re-runs it later with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;


public final class ConnectionStatusIcon {
   public static final void ConnectionStatusIcon
      (final ConnectionState5 state, CardBatteryState battery, Modifier modifier, Composer composer, int changed, int defaults
   ) {
      // Throws NullPointerException for a null state; battery, by contrast, may be null.
      state.getClass();
      Composer composerImpl = composer.startRestartGroup(2033005291);
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      // The state bit is always compared, whatever the caller passed: 4 when the ordinal changed,
      // 2 when not. The battery bits (32 changed, 16 same) are computed only when the caller left
      // bits 48 clear.
      int dirty = (composerImpl.changed(state.ordinal()) ? 4 : 2) | changed;
      if((changed & 48) == 0) {
         dirty |= composerImpl.changed(battery) ? 32 : 16;
      }

      // When bit 8 of defaults is set, 3072 is set outright; otherwise, unless the caller already
      // filled 3072, the constant false is compared, giving 2048 or 1024.
      if((defaults & 8) != 0) {
         dirty |= 3072;
      } else if((changed & 3072) == 0) {
         dirty |= (composerImpl.changed(false) ? 2048 : 1024);
      }

      // Skipping needs dirty & 1171 to equal 1170: the values 2, 16, 128 and 1024 set and 1 clear.
      // Nothing here sets 128, so with changed=0 and an unchanged state and battery the dirty
      // value 1042 gives 1042 & 1171 = 1042, and the body runs.
      if(composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         ConnectionStatus status;
         // Ordinals 0, 4, 5 and 6 count as offline, 1 and 2 as connecting, and only 3 as
         // connected.
         switch(state.ordinal()) {
         case 0:
         case 4:
         case 5:
         case 6:
            status = ConnectionStatus.Offline;
            break;
         case 1:
         case 2:
            status = ConnectionStatus.Connecting;
            break;
         case 3:
            status = ConnectionStatus.Connected;
            break;
         default:
            Assertions.unreachable();
            return;
         }

         // Without a battery state, charging is false and the percent passed to IconResolver is
         // null.
         boolean charging = battery != null && battery.charging;

         Integer percent;
         if(battery != null) {
            percent = battery.leftPercent;
         } else {
            percent = null;
         }

         ConnectionIcon icon = IconResolver.resolve(status, charging, percent);
         composerImpl.startReplaceableGroup(1927338559);
         composerImpl.endReplaceGroup();
         // Outer box: contents aligned to the bottom end, using the caller's modifier.
         MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomEnd(), false);
         int outerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap outerContext = composerImpl.getCurrentCompositionLocalMap();
         Modifier outerModifier = ComposedModifierKt.composed(composerImpl, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
         // A missing applier stops composition through failInvalidApplier before any node is
         // started.
         if(applier == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composerImpl.startNode();
         // A new node is created only while inserting; on recomposition the existing node is
         // reused in place.
         if(composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }

         // The same node constructor and setters serve both boxes; despite their names,
         // densitySetter sets the measure policy, modifierSetter the composition locals and
         // measurePolicySetter the modifier.
         Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composerImpl, densitySetter, outerPolicy);
         Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composerImpl, modifierSetter, outerContext);
         Integer outerKeyHashValue = outerKeyHash;
         Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(composerImpl, keyHashSetter, outerKeyHashValue);
         Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         NodeUpdater.reconcile(composerImpl, applyCheck);
         Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composerImpl, measurePolicySetter, outerModifier);
         // Inner box: centred contents, with the modifier taken from
         // DefaultSessionFactory.instance rather than from the caller.
         Modifier sourceModifier = DefaultSessionFactory.instance.getSource();
         MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int innerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap innerContext = composerImpl.getCurrentCompositionLocalMap();
         Modifier innerModifier = ComposedModifierKt.composed(composerImpl, sourceModifier);
         if(applier == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composerImpl.startNode();
         if(composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, densitySetter, innerPolicy);
         NodeUpdater.set(composerImpl, modifierSetter, innerContext);
         NodeUpdater.setKeyHash(innerKeyHash, composerImpl, keyHashSetter, composerImpl, applyCheck);
         NodeUpdater.set(composerImpl, measurePolicySetter, innerModifier);
         Modifier.Companion companion = Modifier.Companion;
         // The base icon fills the inner box and is emitted before the variant, so the variant is
         // drawn on top of it.
         Modifier backgroundModifier = SizeKt.fillMaxSize(companion, 1.0F);
         ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231203, composerImpl, 0), null, backgroundModifier, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), composerImpl, 440, 0);
         // Variant by icon ordinal: 0 draws ThemedContent on ColorDefaults.Background, 1 and 4
         // draw untinted images, and 2, 3 and 5 draw the painter of case 4 tinted with different
         // colours; each case has its own replaceable group, so changing variant replaces only
         // that group.
         switch(icon.ordinal()) {
         case 0:
            composerImpl.startReplaceableGroup(603526685);
            ThemedContentKt.ThemedContent(SizeKt.fillMaxSize(companion, 1.0F), null, ColorDefaults.Background, composerImpl, 3078, 6);
            composerImpl.endReplaceGroup();
            break;
         case 1:
            composerImpl.startReplaceableGroup(604695230);
            Modifier connectingModifier = SizeKt.fillMaxSize(companion, 1.0F);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231471, composerImpl, 0), null, connectingModifier, null, null, 0.0F, null, composerImpl, 440, 120);
            composerImpl.endReplaceGroup();
            break;
         case 2:
            composerImpl.startReplaceableGroup(605027271);
            Modifier secondModifier = SizeKt.fillMaxSize(companion, 1.0F);
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231473, composerImpl, 0), null, secondModifier, ColorResources_androidKt.colorResource(2131099927, composerImpl, 0), composerImpl, 440, 0);
            composerImpl.endReplaceGroup();
            break;
         case 3:
            composerImpl.startReplaceableGroup(605413252);
            Modifier thirdModifier = SizeKt.fillMaxSize(companion, 1.0F);
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231473, composerImpl, 0), null, thirdModifier, ColorResources_androidKt.colorResource(2131099816, composerImpl, 0), composerImpl, 440, 0);
            composerImpl.endReplaceGroup();
            break;
         case 4:
            composerImpl.startReplaceableGroup(605794087);
            Modifier fourthModifier = SizeKt.fillMaxSize(companion, 1.0F);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231473, composerImpl, 0), null, fourthModifier, null, null, 0.0F, null, composerImpl, 440, 120);
            composerImpl.endReplaceGroup();
            break;
         case 5:
            composerImpl.startReplaceableGroup(606110473);
            Modifier fifthModifier = SizeKt.fillMaxSize(companion, 1.0F);
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231473, composerImpl, 0), null, fifthModifier, ColorResources_androidKt.colorResource(2131099923, composerImpl, 0), composerImpl, 440, 0);
            composerImpl.endReplaceGroup();
            break;
         default:
            throw ComposeErrors.illegalState(composerImpl, -1781647097, false);
         }

         // Closes the inner box and then the outer one, mirroring the two startNode calls.
         composerImpl.endNode();
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      // A non-null scope means this call can be restarted; the block captures every argument, so a
      // recomposition reruns it with the same values.
      androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if(scope != null) {
         ConnectionStatusIconBlock block = new ConnectionStatusIconBlock(state, battery, modifier, changed, defaults);
         scope.updateScope(block);
      }

   }
}
