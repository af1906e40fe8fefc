/*
 * Draws a Compose chooser popup and holds a helper for slash-prefixed input. showSections sizes a
 * rounded, bordered outer column from two item lists, capped at MAX_POPUP_HEIGHT. Inside it sits a
 * vertically scrolling column with an optional header and rows for the first list, then for the
 * second, then one trailing row wired to onMore. One running index spans both lists and the
 * trailing row, so selectedIndex highlights at most one row. Each composable compares its
 * arguments into dirty bits, skips its body when nothing changed, and registers a recompose action
 * that holds its arguments.
 */
package unnamed;


import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.AnnotatedString;

public final class ChooserSectionsKt {
  /**
   * Upper bound in dp on the popup height; content that needs more than this is reached by
   * scrolling the inner column.
   */
  private static final float MAX_POPUP_HEIGHT = 260.0f;
  /**
   * Passed as the second padding value on the bordered outer column.
   */
  private static final float VERTICAL_PADDING = 6.0f;
  /**
   * Used only as the first padding value of each header in showHeader, the same 12 that rows use
   * as their first padding value.
   */
  private static final float GROUP_SPACING = 12.0f;

  /**
   * selectedIndex is a position in the combined sequence of sectionA, sectionB and the trailing
   * row. onSelect reaches each item through a remembered callback, and changed carries the
   * caller's dirty bits. Both lists are read as SuggestionItem, so other element types fail the
   * cast in the loops.
   */
  public static final void showSections(List sectionA, List sectionB, int selectedIndex, Modifier modifier,
      Function1 onSelect, Function0 onMore, Composer composer, int changed) {
    Composer composerImpl = composer.startRestartGroup(1635591646);
    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
    // Each argument gets a three-bit slot from bit 1 upward. The higher bit (4, 32, 256, 2048,
    // 16384, 131072) means changed and the lower bit (2, 16, 128, ...) means same. Unlike
    // showItemRow, every argument is compared whatever the caller already passed in changed.
    int dirty = changed | (composerImpl.changed(sectionA) ? 4 : 2)
        | (composerImpl.changed(sectionB) ? 32 : 16)
        | (composerImpl.changed(selectedIndex) ? 256 : 128)
        | (composerImpl.changedInstance(modifier) ? 2048 : 1024)
        | (composerImpl.changed(onSelect) ? 16384 : 8192)
        | (composerImpl.changed(onMore) ? 131072 : 65536);
    // 0x12493 selects bit 0 and the six "same" bits. The masked value equals 74898 only when every
    // argument reported same and bit 0 is clear, and only that case lets shouldExecute skip the
    // body.
    if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
      ScrollState scrollState = RememberScope.rememberScrollState(composerImpl);
      // Each non-empty section takes a header plus one row per item; the trailing row is always shown.
      float abovePart = !sectionA.isEmpty() ? sectionA.size() * 44.0f + 28.0f : 0.0f;
      float belowPart = !sectionB.isEmpty() ? sectionB.size() * 44.0f + 28.0f : 0.0f;
      // Two items in sectionA and none in sectionB give 2*44+28 = 116, plus 44 for the trailing
      // row and 12 more, so 172 dp. Three items in each list give 160+160+56 = 376, which the next
      // lines cap to 260.
      float heightDp = abovePart + belowPart + 44.0f + 12.0f;
      Dp desiredHeight = new Dp(heightDp);
      Dp maxHeight = new Dp(MAX_POPUP_HEIGHT);
      // Keeps the smaller of the two heights, so short lists shrink the popup instead of leaving
      // empty space below the rows.
      Dp chosen = desiredHeight.compareTo(maxHeight) > 0 ? maxHeight : desiredHeight;
      Modifier popupModifier = ComposeUnits.height(
          SizeKt.fillMaxWidth(modifier, 1.0f), chosen.value);
      // Clips to a 16 dp rounded shape, then passes a color resource and the default shape to
      // withDelay. The border below uses the same 16 dp corner radius, so it follows the clip.
      Modifier withShadow = FlowDurationOps.withDelay(
          ClipKt.clip(popupModifier, ComposeUnits.roundedCornerShape(16.0f)),
          ColorResources_androidKt.colorResource(2131099795, composerImpl, 0), ShapeDefaults.defaultShape);
      Modifier innerModifier =
          PaddingKt.padding(Border.border(1.0f, ColorResources_androidKt.colorResource(2131099925, composerImpl, 0),
              withShadow, ComposeUnits.roundedCornerShape(16.0f)), 0.0f, VERTICAL_PADDING, 1);
      Arrangement.TopArrangement top = Arrangement.INSTANCE.getTop();
      AlignmentTypes.HorizontalAlignment start = Alignment.Companion.getStart();
      MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
      // The outer node's key hash, locals and materialized modifier are read here, before the node
      // is opened, and applied to it right after startReusableNode.
      int rootHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      androidx.compose.runtime.CompositionLocalMap rootCompositionContext = composerImpl.getCurrentCompositionLocalMap();
      Modifier rootNode = ComposedModifierKt.materializeModifier(composerImpl, innerModifier);
      Function0 rootFactory = ComposeUiNode.Companion.getConstructor();
      if (applier == null) {
        ComposerUtils.failInvalidApplier();
        throw null;
      }
      // Opens the outer node: the ComposeUiNode constructor creates it while the composer is
      // inserting, and the existing node is reused otherwise. It stays open until the last endNode
      // below.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(rootFactory);
      } else {
        composerImpl.useNode();
      }
      // Despite the local names, densitySetter applies the measure policy, modifierSetter the
      // composition locals and measurePolicySetter the modifier. The inner node reuses all three.
      Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
      NodeUpdater.set(composerImpl, densitySetter, rootPolicy);
      Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      NodeUpdater.set(composerImpl, modifierSetter, rootCompositionContext);
      Integer boxedRootHash = rootHash;
      Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
      NodeUpdater.set(composerImpl, compositeKeyHashSetter, boxedRootHash);
      Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
      Updater.update(composerImpl, applyCheck);
      Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();

      // The outer node's materialized modifier and the set-modifier function go to
      // ColumnScopes.weight with 1.0 and true. The result is made full-width and vertically
      // scrollable with the remembered scroll state, and it becomes the inner column's modifier.
      Modifier scrollRegion = RememberScope.verticalScroll(
          SizeKt.fillMaxWidth(
              ColumnScopes.weight(composerImpl, rootNode, measurePolicySetter, 1.0f, true), 1.0f),
          scrollState, false, 14);
      MeasurePolicy itemsPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
      int itemsHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      androidx.compose.runtime.CompositionLocalMap itemsCompositionContext = composerImpl.getCurrentCompositionLocalMap();
      Modifier itemsNode = ComposedModifierKt.materializeModifier(composerImpl, scrollRegion);
      if (applier == null) {
        ComposerUtils.failInvalidApplier();
        throw null;
      }
      // Opens the inner node inside the outer one, using the same constructor. Its measure policy,
      // locals, key hash and modifier are set as for the outer node, except that setKeyHash
      // handles the hash and the assertion together.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(rootFactory);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, densitySetter, itemsPolicy);
      NodeUpdater.set(composerImpl, modifierSetter, itemsCompositionContext);
      NodeUpdater.setKeyHash(itemsHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
      NodeUpdater.set(composerImpl, measurePolicySetter, itemsNode);

      // The composer's empty marker means the slot holds no remembered value yet, so the callback
      // is created on the first pass.
      Object emptyMarker = Composer.Companion.getEmpty();
      // The index runs over both lists and the trailing row. With two items in sectionA and three
      // in sectionB, the items get 0-1 and 2-4 and the trailing row gets 5. So selectedIndex 5
      // highlights the trailing row and -1 highlights nothing.
      int index;
      if (!sectionA.isEmpty()) {
        // Each branch has its own group key, so the composer can tell the header-and-rows layout
        // from the empty one when sectionA switches between empty and non-empty.
        composerImpl.startReplaceableGroup(444751764);
        showHeader(Field25519.stringResource(2132017165, composerImpl), composerImpl, 0);
        index = 0;
        for (SuggestionItem item : (List<SuggestionItem>) sectionA) {
          String title = item.title;
          int nextIndex = index + 1;
          boolean selectedHere = index == selectedIndex;
          // (dirty & 0xe000) == 16384 holds when onSelect's slot says changed. The
          // non-short-circuit | still compares the item on every pass, and either change rebuilds
          // the callback.
          boolean changedFlag = (dirty & 0xe000) == 16384 | composerImpl.changedInstance(item);
          Object callbackValue = composerImpl.rememberedValue();
          if (changedFlag || callbackValue == emptyMarker) {
            // Binds onSelect to this item; later passes reuse the stored value until onSelect or
            // the item changes.
            callbackValue = new InvokeWithArgument3(onSelect, item);
            composerImpl.updateRememberedValue(callbackValue);
          }
          // defaults 8 marks the icon as defaulted, so showItemRow ignores the null and draws the
          // built-in vector icon on every list row.
          showItemRow(title, selectedHere, (Function0) callbackValue, null, composerImpl, 0, 8);
          index = nextIndex;
        }
        composerImpl.endReplaceGroup();
      } else {
        // The empty branch still opens and closes a group with its own key, and it leaves index at
        // 0, so numbering for sectionB starts at the first row.
        composerImpl.startReplaceableGroup(439983344);
        composerImpl.endReplaceGroup();
        index = 0;
      }
      if (!sectionB.isEmpty()) {
        // sectionB continues counting from where sectionA stopped, so indices never repeat across
        // the two lists.
        composerImpl.startReplaceableGroup(445204953);
        showHeader(Field25519.stringResource(2132017163, composerImpl), composerImpl, 0);
        for (SuggestionItem item : (List<SuggestionItem>) sectionB) {
          String title = item.title;
          int nextIndex = index + 1;
          boolean selectedHere = index == selectedIndex;
          boolean changedFlag = (dirty & 0xe000) == 16384 | composerImpl.changedInstance(item);
          Object callbackValue = composerImpl.rememberedValue();
          if (changedFlag || callbackValue == emptyMarker) {
            callbackValue = new InvokeWithArgument2(onSelect, item);
            composerImpl.updateRememberedValue(callbackValue);
          }
          showItemRow(title, selectedHere, (Function0) callbackValue, null, composerImpl, 0, 8);
          index = nextIndex;
        }
      } else {
        // Whichever branch runs, its group is closed by the single endReplaceGroup after this if.
        composerImpl.startReplaceableGroup(439983344);
      }
      composerImpl.endReplaceGroup();
      // The trailing row's position equals the total item count, one past the last list row.
      boolean moreSelected = index == selectedIndex;
      String moreLabel = Field25519.stringResource(2132017164, composerImpl);
      // dirty >> 9 & 0x380 moves onMore's slot (bits 16-18) to bits 7-9, which is showItemRow's
      // onClick slot. If onMore changed, 131072 becomes 256, its changed bit. defaults 0 keeps the
      // given icon resource, so this row takes the drawable branch.
      showItemRow(moreLabel, moreSelected, onMore, 2131231372, composerImpl, dirty >> 9 & 0x380, 0);

      // Closes the inner scroll column and then the outer bordered column, the reverse of the
      // order in which they were opened.
      composerImpl.endNode();
      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    // A non-null scope lets the composer call this function again by itself. The action re-invokes
    // showSections with the same arguments and the original changed value.
    androidx.compose.runtime.ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
    if (updateScope != null) {
      updateScope.updateScope(new SectionsRecomposeAction(sectionA, sectionB, selectedIndex, modifier,
              onSelect, onMore, changed));
    }
  }

  /**
   * Draws one 44 dp clickable row: a 24 dp leading icon, an 8 dp gap and the title. A null icon
   * resource, or bit 8 of defaults, selects the cached built-in vector icon and the first title
   * color. A resource selects the drawable and the second color.
   */
  public static final void showItemRow(String title, boolean isSelected, Function0<Unit> onClick,
      Integer leadingIconRes, Composer composer, int changed, int defaults) {
    Composer composerImpl = composer.startRestartGroup(2098222181);
    int dirty;
    // A slot is compared here only when the caller left its bits at 0; otherwise the caller's bits
    // are kept. The slots are title at bits 1-2, isSelected at 4-5, onClick at 7-8 and icon at
    // 10-11.
    if ((changed & 6) == 0) {
      dirty = (composerImpl.changedInstance(title) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= composerImpl.changed(isSelected) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= composerImpl.changed(onClick) ? 256 : 128;
    }
    // Bit 8 of defaults means no icon was supplied. The icon slot is filled with 0xc00 without a
    // comparison, and the icon is replaced by null once the body runs.
    int iconDefault = defaults & 8;
    Integer iconRes;
    if (iconDefault != 0) {
      dirty |= 0xc00;
      iconRes = leadingIconRes;
    } else if ((changed & 0xc00) == 0) {
      iconRes = leadingIconRes;
      dirty |= composerImpl.changedInstance(leadingIconRes) ? 2048 : 1024;
    } else {
      iconRes = leadingIconRes;
    }
    // The body runs unless all four slots report same and bit 0 is clear, the same test
    // showSections makes with a six-slot mask.
    if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
      if (iconDefault != 0) {
        iconRes = null;
      }
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // Chooses between two color resources for the title, depending on whether the built-in icon
      // is shown.
      int titleColorRes = iconRes == null ? 2131099920 : 2131099921;
      // Rows are fixed at 44 dp, the per-item height showSections assumes when it sizes the popup.
      Modifier modifier = ComposeUnits.height(
          SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 44.0f);
      // Clips to a 6 dp rounded shape and takes one of two remembered colors according to
      // isSelected. The unselected color uses the same resource as the popup background.
      Modifier backgroundModifier =
          FlowDurationOps.withDelay(ClipKt.clip(modifier, ComposeUnits.roundedCornerShape(6.0f)),
              isSelected
                  ? ThemeColors.rememberColor(composerImpl, 2051863985, 2131099694, composerImpl, false)
                  : ThemeColors.rememberColor(composerImpl, 2051866085, 2131099795, composerImpl, false),
              ShapeDefaults.defaultShape);
      // The padding is added after clickable, so it lies inside the clickable area.
      Modifier elementModifier =
          ComposeUnits.clickable(backgroundModifier, false, null, null, onClick, 15);
      Modifier padded = PaddingKt.padding(elementModifier, 12.0f, 0.0f, 2);
      AlignmentTypes.VerticalAlignment verticalAlignment = Alignment.Companion.getCenterVertically();
      BrushStyle rowBrush =
          RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
      // As with the columns in showSections, the row node's key hash, locals and modifier are read
      // before the node is opened and set right after it.
      int measureIndex = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      androidx.compose.runtime.CompositionLocalMap measureContext = composerImpl.getCurrentCompositionLocalMap();
      Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, padded);
      Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
      if (composerImpl.getApplier() == null) {
        ComposerUtils.failInvalidApplier();
        throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(rowFactory);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowBrush);
      NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), measureContext);
      Integer boxedHash = measureIndex;
      NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedHash);
      Updater.update(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), rowModifier);

      // Each icon branch has its own group key, so a switch between the vector icon and the
      // drawable icon is seen as a change of structure.
      if (iconRes == null) {
        composerImpl.startReplaceableGroup(-1668819612);
        Modifier iconModifier = ComposeUnits.size(modifierCompanion, 24.0f);
        // The default icon is built once and cached.
        VectorIcon menuBookIcon = MenuBookIconCache.icon;
        // Built on the first row that needs it, from four filled paths in a 24-by-24 viewport, all
        // drawn with a solid black brush. Later rows read the stored icon.
        if (menuBookIcon == null) {
          VectorIcon.Builder builder =
              new VectorIcon.Builder("Outlined.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          int fillType = VectorDefaults.defaultFillType;
          long black;
          SolidBrush brush1 = new SolidBrush(black = ColorConstants.black);
          PathBuilder path = PathStarts.moveTo(21.0f, 5.0f);
          path.curveToRelative(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f);
          path.curveToRelative(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f);
          path.curveToRelative(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f);
          path.reflectiveCurveTo(2.45f, 4.9f, 1.0f, 6.0f);
          path.verticalLineToRelative(14.65f);
          path.curveToRelative(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f);
          path.curveToRelative(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f);
          path.curveTo(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f);
          path.curveToRelative(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f);
          path.curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
          path.curveToRelative(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f);
          path.curveToRelative(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f);
          path.curveToRelative(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f);
          path.verticalLineTo(6.0f);
          path.curveTo(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f);
          path.close();
          path.moveTo(21.0f, 18.5f);
          path.curveToRelative(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f);
          path.curveToRelative(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f);
          path.verticalLineTo(8.0f);
          path.curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f);
          path.curveToRelative(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f);
          path.verticalLineTo(18.5f);
          path.close();
          VectorIcon.Builder.addPath(builder, path.nodes, brush1);
          SolidBrush brush2 = new SolidBrush(black);
          // The other three paths are given as node lists instead of through PathBuilder, and each
          // ends with the shared Close node.
          ArrayList nodes1 = new ArrayList<>(32);
          nodes1.add(new PathNodes.MoveTo(17.5f, 10.5f));
          nodes1.add(new PathNodes.RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
          nodes1.add(new PathNodes.VerticalTo(9.24f));
          nodes1.add(new PathNodes.CurveTo(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f));
          nodes1.add(new PathNodes.RelativeCurveTo(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f));
          nodes1.add(new PathNodes.RelativeVerticalTo(1.66f));
          nodes1.add(new PathNodes.CurveTo(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f));
          PathNodes.Close close = PathNodes.Close.INSTANCE;
          nodes1.add(close);
          VectorIcon.Builder.addPath(builder, nodes1, brush2);
          SolidBrush brush3 = new SolidBrush(black);
          ArrayList nodes2 = new ArrayList<>(32);
          nodes2.add(new PathNodes.MoveTo(13.0f, 12.49f));
          nodes2.add(new PathNodes.RelativeVerticalTo(1.66f));
          nodes2.add(new PathNodes.RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
          nodes2.add(new PathNodes.RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
          nodes2.add(new PathNodes.VerticalTo(11.9f));
          nodes2.add(new PathNodes.RelativeCurveTo(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f));
          nodes2.add(new PathNodes.CurveTo(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f));
          nodes2.add(close);
          VectorIcon.Builder.addPath(builder, nodes2, brush3);
          SolidBrush brush4 = new SolidBrush(black);
          ArrayList nodes3 = new ArrayList<>(32);
          nodes3.add(new PathNodes.MoveTo(17.5f, 14.33f));
          nodes3.add(new PathNodes.RelativeCurveTo(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f));
          nodes3.add(new PathNodes.RelativeVerticalTo(1.66f));
          nodes3.add(new PathNodes.RelativeCurveTo(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f));
          nodes3.add(new PathNodes.RelativeCurveTo(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f));
          nodes3.add(new PathNodes.RelativeVerticalTo(-1.52f));
          nodes3.add(new PathNodes.CurveTo(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f));
          nodes3.add(close);
          VectorIcon.Builder.addPath(builder, nodes3, brush4);
          menuBookIcon = builder.build();
          MenuBookIconCache.icon = menuBookIcon;
        }
        // No content description is given (null), and the icon is tinted with the same color
        // resource as the drawable branch.
        IconKt.iconVector(menuBookIcon, null, iconModifier,
            ColorResources_androidKt.colorResource(2131099922, composerImpl, 0),
            composerImpl, 432, 0);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceableGroup(-1668570806);
        Modifier iconModifier = ComposeUnits.size(modifierCompanion, 24.0f);
        // dirty >> 9 & 0xe moves the icon slot from bits 10-12 to bits 1-3, the slot of
        // drawableResource's first argument.
        IconKt.iconPainter(IconResources.drawableResource(iconRes, composerImpl, dirty >> 9 & 0xe),
            null, iconModifier,
            ColorResources_androidKt.colorResource(2131099922, composerImpl, 0),
            composerImpl, 440, 0);
        composerImpl.endReplaceGroup();
      }
      Spacer2.Spacer(composerImpl, ComposeUnits.width(modifierCompanion, 8.0f));
      // The title is drawn at 16 sp in the chosen color; dirty & 0xe forwards the title's
      // comparison bits to the first slot of text.
      ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(titleColorRes, composerImpl, 0),
          TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
          composerImpl, dirty & 0xe | 0xc00, 3120, 120818);
      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    androidx.compose.runtime.ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
    if (updateScope != null) {
      // Recomposes with iconRes rather than leadingIconRes. When bit 8 of defaults is set, the
      // stored defaults make the icon null again on the next run.
      updateScope.updateScope(new ComposeContentInvoker(title, isSelected, onClick, iconRes, changed, defaults));
    }
  }

  /**
   * Draws a section title in a full-width row 28 dp high, the header height showSections assumes,
   * with 15 sp text in a fixed color resource.
   */
  public static final void showHeader(String title, Composer composer, int changed) {
    Composer composerImpl = composer.startRestartGroup(1097056584);
    int dirty = changed | (composerImpl.changedInstance(title) ? 4 : 2);
    // (dirty & 3) != 2 is false only when the title reported same and bit 0 is clear.
    if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      Modifier modifier =
          PaddingKt.paddingEach(
              PaddingKt.padding(ComposeUnits.height(
                  SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 28.0f),
                  GROUP_SPACING, 0.0f, 2),
              0.0f, 0.0f, 0.0f, 4.0f, 7);
      ComposeUnits.text(title, modifier, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
          null, null, composerImpl, dirty & 0xe | 0xc30, 3072, 122864);
    } else {
      composerImpl.skipToGroupEnd();
    }
    androidx.compose.runtime.ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
    if (updateScope != null) {
      updateScope.updateScope(new StringRecomposeAction(title, changed));
    }
  }

  /**
   * Returns the word ending at a collapsed cursor placed at the end of the text, without its
   * leading '/', or null if there is no such word.
   */
  public static final String extractSlashPath(TextFieldValue $this$extractSlashPath) {
    long selection = $this$extractSlashPath.selection;
    AnnotatedString annotated = $this$extractSlashPath.text;
    if (!TextRange.isCollapsed(selection)) {
      return null;
    } else {
      // With a collapsed range both ends are equal, so the low 32 bits give the cursor position.
      int cursor = (int) (selection & 0xffffffffL);
      // Only a cursor at the very end counts; a cursor anywhere else yields null.
      if (cursor != annotated.text.length()) {
        return null;
      } else {
        String prefix = annotated.text.substring(0, cursor);
        // Finds the last space, newline or tab. The result is -1 when there is none, so the
        // candidate is then the whole text.
        int whitespaceIndex = Math.max(prefix.lastIndexOf(' '),
            Math.max(prefix.lastIndexOf('\n'), prefix.lastIndexOf('\t')));
        String candidate = prefix.substring(whitespaceIndex + 1);
        boolean hasSlash = StringUtils2.startsWith(candidate, '/');
        String finalCandidate = hasSlash ? candidate : null;
        // "open /docs" gives the candidate "/docs" and returns "docs". A lone "/" returns an empty
        // string. "a/b" does not start with '/' and returns null, and text ending in a space gives
        // an empty candidate and null.
        return finalCandidate != null ? StringsKt.drop(1, finalCandidate) : null;
      }
    }
  }
}
