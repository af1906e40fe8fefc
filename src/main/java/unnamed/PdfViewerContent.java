/*
 * Compose content for the PDF viewer screen, laid out as a column. The column holds a status-bar
 * spacer, a top bar with a back button and an icon menu, and then a box that previews the current
 * document file. It remembers a coroutine scope, a usq host state and mutable title, subtitle and
 * page-title states seeded from the constructor, and it registers a "pdf_viewer_page" entry in the
 * popup provider's contents. It also launches LoadDocumentInfo, which receives those three states.
 * The menu content, the preview and the loader all share the same title states, so a change made
 * through one of them redraws the preview.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity.LoadDocumentInfo;

import java.io.File;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class PdfViewerContent implements Function2 {
  public final boolean showBackButton;

  public final String pdfPath;

  public final PdfViewerActivity activity;

  public final String title;

  public final String subtitle;

  public final String pageTitle;

  public final String directory;

  public PdfViewerContent(boolean flag, String s, PdfViewerActivity pdfviewer, String s1, String s2, String s3, String s4) {
    showBackButton = flag;
    pdfPath = s;
    activity = pdfviewer;
    title = s1;
    subtitle = s2;
    pageTitle = s3;
    directory = s4;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Composer composer = (Composer) obj;
    int changed = (Integer) obj1;
    // The body is skipped only when the low two bits of changed are exactly 2 and the composer
    // agrees to skip.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      Object scopeValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The scope is created once and tied to this composition, so coroutines started from it are
      // cancelled when the content leaves the composition.
      if (scopeValue == empty) {
        cxe emptyContext = ygf.a_4;
        scopeValue = EffectsKt.createCompositionCoroutineScope(composer.getApplyCoroutineContext(), composer);
        composer.updateRememberedValue(scopeValue);
      }
      CoroutineScope scope = (CoroutineScope) scopeValue;
      // A color resource at 80% alpha, handed to the dropdown menu content.
      long dimColor = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131100893, composer, 0), 0.8F);
      Object hostValue = composer.rememberedValue();
      if (hostValue == empty) {
        hostValue = new usq();
        composer.updateRememberedValue(hostValue);
      }
      usq hostState = (usq) hostValue;
      // Each text state is seeded from the constructor only on first composition. After that the
      // remembered state is reused and later constructor values are ignored.
      Object rememberedTitle = composer.rememberedValue();
      if (rememberedTitle == empty) {
        rememberedTitle = SnapshotStateKt.mutableStateOf(title, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(rememberedTitle);
      }
      MutableState titleState = (MutableState) rememberedTitle;
      Object rememberedSubtitle = composer.rememberedValue();
      if (rememberedSubtitle == empty) {
        rememberedSubtitle = SnapshotStateKt.mutableStateOf(subtitle, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(rememberedSubtitle);
      }
      MutableState subtitleState = (MutableState) rememberedSubtitle;
      Object rememberedPageTitle = composer.rememberedValue();
      if (rememberedPageTitle == empty) {
        rememberedPageTitle = SnapshotStateKt.mutableStateOf(pageTitle, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(rememberedPageTitle);
      }
      MutableState pageTitleState = (MutableState) rememberedPageTitle;
      ((ActionSheetContentHolder) composer.consume(ActionSheetKt.popupProvider)).contents.put("pdf_viewer_page", ComposableLambdaKt.rememberComposableLambda(-512251375, true, new PdfViewerPageContent(hostState), composer, 0));
      Unit unit = Unit.INSTANCE;
      boolean showBackButton = this.showBackButton;
      // The non-short-circuit | makes every changed() and changedInstance() call run on each pass,
      // which keeps the composer's slot reads in step. The loader is rebuilt when showBackButton,
      // pdfPath or the activity changed.
      boolean flagChanged = composer.changed(showBackButton);
      String pdfPath = this.pdfPath;
      boolean pathChanged = flagChanged | composer.changed(pdfPath);
      PdfViewerActivity activity = this.activity;
      boolean invalid = pathChanged | composer.changedInstance(activity);
      Object effectValue = composer.rememberedValue();
      if (invalid || effectValue == empty) {
        LoadDocumentInfo loadDocument = new LoadDocumentInfo(showBackButton, pdfPath, activity, titleState, subtitleState, pageTitleState, null);
        composer.updateRememberedValue(loadDocument);
        effectValue = loadDocument;
      }
      // The effect is keyed on Unit, so it launches once when this content enters composition. A
      // loader lambda rebuilt later does not restart it.
      EffectsKt.LaunchedEffect(unit, (Function2) effectValue, composer, 0);
      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier fillSize = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      // Each layout node below follows the same sequence: take the key hash, locals and
      // materialized modifier, create or reuse the node, then set the measure policy, locals, key
      // hash and modifier in that order.
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
      ComposeUiNode.Companion.getClass();
      Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
      // Without an applier no nodes can be built. invalidApplier throws, so the throw null line is
      // never reached.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      // While inserting, a new node is created, and on recomposition the existing node at this
      // position is reused.
      if (composer.getInserting()) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
      NodeUpdater.set(composer, measurePolicySetter, columnPolicy);
      Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      NodeUpdater.set(composer, localMapSetter, localMap);
      Integer keyHashValue = keyHash;
      Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
      NodeUpdater.set(composer, keyHashSetter, keyHashValue);
      Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
      NodeUpdater.reconcile(composer, applyCheck);
      Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
      NodeUpdater.set(composer, modifierSetter, columnModifier);
      SpacerKt.Spacer(WindowInsetsPadding_androidKt.statusBarsPadding(modifierCompanion), composer, 0);
      e4h dimens = byj.a;
      Modifier topBarModifier = ComposeUnits.padding(ComposeUnits.height(rax.a(modifierCompanion, 12.0F, composer, modifierCompanion, 1.0F), 44.0F), 16.0F,
          0.0F, 2);
      Alignment topStart = Alignment.Companion.getTopStart();
      MeasurePolicy topBarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
      int topBarKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap topBarLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier topBarNodeModifier = ComposedModifierKt.materializeModifier(composer, topBarModifier);
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, measurePolicySetter, topBarPolicy);
      NodeUpdater.set(composer, localMapSetter, topBarLocalMap);
      NodeUpdater.setKeyHash(topBarKeyHash, composer, keyHashSetter, composer, applyCheck);
      NodeUpdater.set(composer, modifierSetter, topBarNodeModifier);
      Alignment centerStart = Alignment.Companion.getCenterStart();
      BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
      Modifier backModifier = boxScope.b(modifierCompanion, centerStart);
      Painter backIcon = PainterResources_androidKt.painterResource(2131231182, composer, 0);
      // The back-button handler is rebuilt only when the activity instance changes. It is a
      // ClickAction built from the activity and 2.
      boolean activityChanged = composer.changedInstance(activity);
      Object backClick = composer.rememberedValue();
      if (activityChanged || backClick == empty) {
        backClick = new ClickAction(activity, 2);
        composer.updateRememberedValue(backClick);
      }
      ActionCard.b(backModifier, backIcon, 0.0F, false, false, 0L, null, (Function0) backClick, null, composer, 64, 380);
      Modifier menuModifier = boxScope.b(modifierCompanion, Alignment.Companion.getCenterEnd());
      MeasurePolicy menuPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
      int menuKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap menuLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier menuNodeModifier = ComposedModifierKt.materializeModifier(composer, menuModifier);
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, measurePolicySetter, menuPolicy);
      NodeUpdater.set(composer, localMapSetter, menuLocalMap);
      NodeUpdater.setKeyHash(menuKeyHash, composer, keyHashSetter, composer, applyCheck);
      NodeUpdater.set(composer, modifierSetter, menuNodeModifier);
      Object expandedValue = composer.rememberedValue();
      if (expandedValue == empty) {
        expandedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(expandedValue);
      }
      MutableState menuExpanded = (MutableState) expandedValue;
      // Menu items are collected in a list builder inside a replace group. The two branches open
      // inner groups with different keys so the composer keeps their slots apart.
      composer.startReplaceGroup(-978133687);
      List menuItems = CollectionsKt.createListBuilder();
      // The extra icon item is added only when showBackButton is false. With the flag set, the
      // list holds only the morePainter item.
      if (!showBackButton) {
        composer.startReplaceGroup(1477855568);
        Painter iconPainter = PainterResources_androidKt.painterResource(2131231384, composer, 0);
        boolean iconActivityChanged = composer.changedInstance(activity);
        Object iconClick = composer.rememberedValue();
        if (iconActivityChanged || iconClick == empty) {
          iconClick = new PdfViewerIconClick(hostState, activity);
          composer.updateRememberedValue(iconClick);
        }
        Function0 iconAction = (Function0) iconClick;
        menuItems.add(new MenuIconItem(iconPainter, 1.6F, iconAction, 60));
      } else {
        composer.startReplaceGroup(1471181082);
      }
      composer.endReplaceGroup();
      Painter morePainter = PainterResources_androidKt.painterResource(2131231373, composer, 0);
      Object moreClick = composer.rememberedValue();
      if (moreClick == empty) {
        // The morePainter item runs a BooleanFlagSetter built from menuExpanded and 1. It is
        // remembered without keys because the state it captures never changes identity.
        moreClick = new BooleanFlagSetter(menuExpanded, 1);
        composer.updateRememberedValue(moreClick);
      }
      Function0 moreAction = (Function0) moreClick;
      menuItems.add(new MenuIconItem(morePainter, 0.0F, moreAction, 62));
      List builtItems = CollectionsKt.build(menuItems);
      composer.endReplaceGroup();
      ActionCard.d(null, null, builtItems, composer, 0);
      boolean expanded = (Boolean) menuExpanded.getValue();
      // Packed offset: x = 0, y = 12
      long menuOffset = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(12.0F) & 0xffffffffL;
      Object dismissValue = composer.rememberedValue();
      if (dismissValue == empty) {
        dismissValue = new DismissMenuAction(menuExpanded);
        composer.updateRememberedValue(dismissValue);
      }
      String directory = this.directory;
      // The dropdown content gets the scope, activity, directory, flag, path, the three text
      // states and the dim color, so its actions can change what the preview shows.
      il0.a(expanded, (Function0) dismissValue, null, menuOffset, null, null,
          ComposableLambdaKt.rememberComposableLambda(-884756528, true, new PdfViewerMenuContent(scope, activity, directory, showBackButton, pdfPath, menuExpanded, titleState, subtitleState, dimColor, pageTitleState), composer, 0),
          composer, 1572912, 52);
      // Closes the menu box and then the top-bar box, matching the order in which they were
      // opened.
      composer.endNode();
      composer.endNode();
      SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 12.0F), composer, 0);
      Modifier contentModifier = tb.b(1.0F, SizeKt.fillMaxWidth(ClipKt.clipToBounds(modifierCompanion), 1.0F), true);
      MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
      int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, measurePolicySetter, contentPolicy);
      NodeUpdater.set(composer, localMapSetter, contentLocalMap);
      NodeUpdater.setKeyHash(contentKeyHash, composer, keyHashSetter, composer, applyCheck);
      NodeUpdater.set(composer, modifierSetter, contentNodeModifier);
      composer.startReplaceGroup(1099865643);
      // The preview is attempted only when the title state is non-empty. Its value is used as the
      // file name looked up under the directory and the subtitle state.
      CharSequence currentTitle = (CharSequence) titleState.getValue();
      if (currentTitle != null && currentTitle.length() != 0) {
        composer.startReplaceGroup(1099904082);
        String fileName = (String) titleState.getValue();
        // Each branch closes exactly the groups it opened. The null-name path closes the name
        // group and the outer content group directly.
        if (fileName == null) {
          composer.endReplaceGroup();
          composer.endReplaceGroup();
        } else {
          // findDocumentFile may return null. In that case an empty group is opened in place of
          // the preview, using the same key as the no-title branch.
          File file = activity.findDocumentFile(directory, (String) subtitleState.getValue(), fileName);
          if (file != null) {
            composer.startReplaceGroup(1100245516);
            FilePreview.a(SizeKt.fillMaxSize(modifierCompanion, 1.0F), file, fileName,
                PdfViewerActivity.getFileType(fileName), composer, 6);
          } else {
            composer.startReplaceGroup(1086744148);
          }
          // These three calls close the inner branch group, the name group and the outer content
          // group.
          composer.endReplaceGroup();
          composer.endReplaceGroup();
          composer.endReplaceGroup();
        }
      } else {
        composer.startReplaceGroup(1086744148);
        composer.endReplaceGroup();
        composer.endReplaceGroup();
      }
      // Closes the content box and then the outer column.
      composer.endNode();
      composer.endNode();
    } else {
      // A skipped pass leaves the previously emitted UI unchanged.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
