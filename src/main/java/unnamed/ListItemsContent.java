/*
 * Composes a header row, followed by one anchored popup entry for each string in a snapshot list.
 * The header's tint and clickability depend on the list size, the cap and the expanded flag, and
 * its click action is remembered and rebuilt only when one of its inputs changes. For each item a
 * position state is remembered and given, with the item, to a menu lambda and a row lambda that
 * share the scope, the list and the expanded state. When the composer allows it, the whole group
 * is skipped.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.ListIterator;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ListItemsContent implements Function3 {
	public final SnapshotStateList items;
	/**
	 * Upper bound on the list size; once the size reaches it, the header row is disabled.
	 */
	public final int maxCount;
	/**
	 * While this is true, the header row is also disabled.
	 */
	public final MutableState expandedState;
	public final CoroutineScope scope;
	public final Function0 onClick;
	public final TypewriterPlayer toggler;
	public final Function1 onDismiss;
	public final Context context;
	/**
	 * Used only to build each item's position state.
	 */
	public final TokenStore menuState;

	public ListItemsContent(SnapshotStateList items, int maxCount, MutableState expandedState, CoroutineScope scope, Function0 onClick, TypewriterPlayer toggler, Function1 onDismiss, Context context, TokenStore menuState) {
		this.items = items;
		this.maxCount = maxCount;
		this.expandedState = expandedState;
		this.scope = scope;
		this.onClick = onClick;
		this.toggler = toggler;
		this.onDismiss = onDismiss;
		this.context = context;
		this.menuState = menuState;
	}

	@Override
	public final Object invoke(Object o, Object o1, Object o2) {
		ComposeScope2 outerScope = (ComposeScope2) o;
		Composer composer = (Composer) o1;
		int changed = (Integer) o2;
		// The body runs unless the masked bits equal 16, meaning bit 4 is set and bit 0 is clear.
		// In that case control goes to the skip at the end.
		if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
			SnapshotStateList items = this.items;
			int size = items.size();
			int maxCount = this.maxCount;
			MutableState expanded = this.expandedState;
			// The header row is clickable only while items can still be added.
			boolean enabled;
			// With 3 items and a cap of 5, the row is enabled only while the expanded flag is
			// false. At 5 of 5 it is disabled whatever the flag says.
			if (size < maxCount && !(Boolean) expanded.getValue()) {
				enabled = true;
			} else {
				enabled = false;
			}

			CornerShape shape = RoundedShape.shape;
			Modifier.Companion companion = Modifier.Companion;
			// The colour resource switches with the enabled flag. The clip comes before the
			// background in the chain, so the fill is drawn inside the clipped shape.
			Modifier background = FlowDurationOps.background(ClipKt.clip(companion, shape),
					ColorResources_androidKt.colorResource(enabled ? 2131099779 : 2131099923, composer, 0), ShapeDefaults.rectangle);
			CoroutineScope scope = this.scope;
			boolean scopeChanged = composer.changedInstance(scope);
			Function0 onClick = this.onClick;
			boolean changed1 = scopeChanged | composer.changed(onClick);
			TypewriterPlayer toggler = this.toggler;
			boolean changed2 = changed1 | composer.changedInstance(toggler);
			Function1 onDismiss = this.onDismiss;
			boolean changed3 = changed2 | composer.changed(onDismiss);
			Context context = this.context;
			// Every captured input is compared, and the bitwise | means each changed call still
			// runs, which keeps the composer's stored comparison slots in step.
			boolean invalid = changed3 | composer.changedInstance(context) | composer.changed(maxCount) | composer.changed(RememberKeys.INSTANCE);
			Object remembered = composer.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// The click action is rebuilt when any input changed or nothing has been stored yet,
			// and it is then stored so that later recompositions reuse the same instance.
			if (invalid || remembered == empty) {
				RowClickAction clickAction = new RowClickAction(scope, onClick, toggler, onDismiss, context, items, maxCount, expanded);
				composer.updateRememberedValue(clickAction);
				remembered = clickAction;
			}

			// The remembered action is always attached, but while enabled is false the clickable
			// modifier does not react to taps.
			Modifier clickable = ComposeUnits.clickable(background, enabled, null, null, (Function0) remembered, 14);
			PaletteValue palette = ColorPalette.current;
			Modifier padded = Paddings.paddingAll(clickable, 8.0F);
			RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangement.horizontal, Alignments.Defaults.rowAlignment, composer, 48);
			int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
			androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
			Modifier modifier = ModifierMaterializer.materialize(composer, padded);
			Function0 constructor = ComposeUiNode.Companion.getConstructor();
			// The row node can be emitted only when there is an applier; without one, this fails
			// before the node tree is touched.
			if (composer.getApplier() == null) {
				ComposerUtils.failInvalidApplier();
				throw null;
			}

			// Emit the row node and apply its setters.
			composer.startReusableNode();
			// The node is created on first composition and reused on recomposition, and the
			// setters below update it in both cases.
			if (composer.getInserting()) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}

			NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, rowPolicy);
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
			Integer hashKey = keyHash;
			// The composite key hash was reduced from a long to an int with Long.hashCode and is
			// boxed here for its setter.
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
			NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
			Modifier iconModifier = ComposeUnits.size(companion, 18.0F);
			VectorIcon icon = AppIcons.rowIcon();
			long color = ColorValue.foreground;
			IconComposable.icon(icon, null, iconModifier, color, composer, 3504, 0);
			ComposeUnits.text(RowSpacing.spacedString(8.0F, 2132020195, composer, composer, companion), null, color, TextUnitKt.getSp(15), null, FontWeights.emphasis, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, null, composer, 200064, 0, 131026);
			Spacers.spacer(composer, ComposeUnits.width(companion, 4.0F));
			// Closes the header row, so the popups below are emitted after it and not inside it.
			composer.endNode();
			// Iterates the snapshot list directly and returns Unit once the iterator is exhausted,
			// so an empty list emits only the header.
			ListIterator iterator = items.listIterator();
			while (true) {
				SnapshotListIterator listIterator = (SnapshotListIterator) iterator;
				if (!listIterator.hasNext()) {
					return Unit.INSTANCE;
				}

				String item = (String) listIterator.next();
				Object state = composer.rememberedValue();
				// Each item's position state is created only when its slot is still empty, and it
				// is reused on later recompositions.
				if (state == empty) {
					PositionAnchor anchor = PositionAnchor.Center;
					TokenStore menuState = this.menuState;
					state = new PositionSourceState(menuState, anchor, false, 28);
					composer.updateRememberedValue(state);
				}

				PositionSourceState positionState = (PositionSourceState) state;
				// The menu lambda also receives the cap, and the two lambdas receive the same
				// position state instance and item.
				AnchoredPopup.show(positionState, RememberUtilsKt.composableLambda(-38185901, true, new ItemMenuContent(maxCount, scope, toggler, expanded, positionState, items, context, item), composer),
						RememberUtilsKt.composableLambda(1211470962, true, new ItemRowContent(scope, positionState, item, context, items, expanded), composer), composer, 440);
			}
		}

		// Reached only when execution is skipped, because the loop above returns directly.
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}
}
