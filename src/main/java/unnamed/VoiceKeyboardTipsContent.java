/*
 * Compose content lambda that, chosen by kind, either draws a settings section title or builds the
 * whole voice keyboard tips screen for an activity. The screen keeps its state in remembered
 * MutableState objects: the saved tips list, a language label, keyboard readiness, a shown flag
 * and the current WebView. These states are shared with a lifecycle effect, a WebView cleanup
 * effect, a launched renderer and a WebView factory, so a change made by any of them recomposes
 * the title and restarts the renderer. Layout is a full-screen column with a title bar above a
 * WebView taking the remaining height.
 */
package unnamed;

import android.webkit.WebView;


import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTipsActivity;
import com.lorleto.prirelia.common.ui.main.root.TipsRenderer;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.text.StringsKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

public final class VoiceKeyboardTipsContent implements Function2 {
    public final int kind;
    /**
     * The section title string for kind 0, or the VoiceKeyboardTipsActivity for kind 1.
     */
    public final Object captured;

    public VoiceKeyboardTipsContent(VoiceKeyboardTipsActivity activity) {
        this.kind = 1;
        this.captured = activity;
    }

    /**
     * The id argument is not stored; only the title is captured.
     */
    public VoiceKeyboardTipsContent(String title, int id) {
        this.kind = 0;
        this.captured = title;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int id = this.kind;
        Object captured = this.captured;

        switch (id) {
            case 0:
                String title = (String) captured;
                ((Integer) arg2).intValue();
                // Delegates to SectionTitle with the captured title; the changed-flags argument is
                // unboxed but not otherwise used.
                SettingsComposeKt.SectionTitle(title, (Composer) arg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                VoiceKeyboardTipsActivity activity = (VoiceKeyboardTipsActivity) captured;
                Composer composer = (Composer) arg;
                int i = ((Integer) arg2).intValue();
                int i2 = VoiceKeyboardTipsActivity.DEFAULT_PAGE;
                // Skips all content when the changed flags show nothing changed and skipping is
                // allowed, jumping to skipToGroupEnd below.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Remembered slots are read in a fixed order; Composer.Empty marks the first
                    // composition, when each value is created and stored, and later compositions
                    // reuse the stored one.
                    Object tipsInit = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (tipsInit == empty) {
                        tipsInit = new TipsListInitializer();
                        composer.updateRememberedValue(tipsInit);
                    }
                    // Keeps the tips list across configuration changes with no input keys, using
                    // the remembered TipsListInitializer for the first value.
                    MutableState<List<String>> tips2 = (MutableState<List<String>>) RememberSaveableKt.rememberSaveable(new Object[0], (Function0) tipsInit, composer, 48);
                    Object currentLanguageLabel = composer.rememberedValue();
                    if (currentLanguageLabel == empty) {
                        // The language label used as the title, starting as an empty string.
                        currentLanguageLabel = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(currentLanguageLabel);
                    }
                    MutableState<String> currentLanguageLabel2 = (MutableState<String>) currentLanguageLabel;
                    Object isKeyboardReady = composer.rememberedValue();
                    if (isKeyboardReady == empty) {
                        // Seeded once from activity.isKeyboardReady() at first composition; later
                        // changes arrive only through this state.
                        isKeyboardReady = SnapshotStateKt.mutableStateOf(activity.isKeyboardReady(), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(isKeyboardReady);
                    }
                    MutableState<Boolean> isKeyboardReady2 = (MutableState<Boolean>) isKeyboardReady;
                    Object isShownToUser = composer.rememberedValue();
                    if (isShownToUser == empty) {
                        isShownToUser = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(isShownToUser);
                    }
                    MutableState<Boolean> isShownToUser2 = (MutableState<Boolean>) isShownToUser;
                    Object webRef = composer.rememberedValue();
                    if (webRef == empty) {
                        // Holds the created WebView; it is null until one is stored.
                        webRef = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(webRef);
                    }
                    MutableState<WebView> webRef2 = (MutableState<WebView>) webRef;
                    // Language tag of the activity's first configured locale, e.g. "en-US",
                    // re-read on each recomposition and used as a key below.
                    String locale = activity.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
                    Lifecycle lifecycleOwner = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle();
                    // TipsBackAction is rebuilt only when the tips state or the activity instance
                    // changes; the same instance serves both the back handler and the title bar.
                    boolean changed = composer.changed(tips2) | composer.changedInstance(activity);
                    Object updateFn = composer.rememberedValue();
                    if (changed || updateFn == empty) {
                        updateFn = new TipsBackAction(activity, tips2);
                        composer.updateRememberedValue(updateFn);
                    }
                    Function0 onVisibilityChanged = (Function0) updateFn;
                    boolean isKeyboardReady3 = composer.changed(onVisibilityChanged);
                    Object isShownToUser3 = composer.rememberedValue();
                    // ThunkForwarder wraps the current TipsBackAction and is replaced whenever
                    // that action is replaced, so back presses reach the current action.
                    if (isKeyboardReady3 || isShownToUser3 == empty) {
                        isShownToUser3 = new ThunkForwarder(onVisibilityChanged, 1);
                        composer.updateRememberedValue(isShownToUser3);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) isShownToUser3, composer, 0, 1);
                    // The lifecycle effect is rebuilt and re-registered when the activity or the
                    // lifecycle object changes, and it is given the keyboard-ready state.
                    boolean lifecycleOwner2 = composer.changedInstance(activity) | composer.changedInstance(lifecycleOwner);
                    Object onKeyboardStateChanged = composer.rememberedValue();
                    if (lifecycleOwner2 || onKeyboardStateChanged == empty) {
                        onKeyboardStateChanged = new LifecycleEffect(lifecycleOwner, activity, isKeyboardReady2);
                        composer.updateRememberedValue(onKeyboardStateChanged);
                    }
                    EffectsKt.DisposableEffect(lifecycleOwner, (Function1) onKeyboardStateChanged, composer, 0);
                    Unit unit2 = Unit.INSTANCE;
                    Object unit = composer.rememberedValue();
                    if (unit == empty) {
                        unit = new WebViewCleanupEffect(webRef2);
                        composer.updateRememberedValue(unit);
                    }
                    // Keyed on Unit, so WebViewCleanupEffect is set up once and disposed only when
                    // this content leaves composition.
                    EffectsKt.DisposableEffect(unit2, (Function1) unit, composer, 6);
                    // Reading these states here makes this composition recompose whenever any of
                    // them changes.
                    Object webView = webRef2.getValue();
                    Object value = isShownToUser2.getValue();
                    boolean isShown = ((Boolean) value).booleanValue();
                    List tipsList = tips2.getValue();
                    Object readyValue = isKeyboardReady2.getValue();
                    boolean isReady = ((Boolean) readyValue).booleanValue();
                    // The TipsRenderer block is recreated when the locale or the tips state
                    // changes.
                    boolean localeChanged = composer.changed(locale) | composer.changed(tips2);
                    Object l = composer.rememberedValue();
                    if (localeChanged || l == empty) {
                        l = new TipsRenderer(locale, isShownToUser2, tips2, isKeyboardReady2, webRef2, null);
                        composer.updateRememberedValue(l);
                    }
                    // Restarts the renderer whenever the WebView, shown flag, tips list, readiness
                    // or locale differs from the last composition; e.g. storing a WebView in
                    // webRef cancels the running renderer and starts a new one.
                    EffectsKt.LaunchedEffect(new Object[]{webView, Boolean.valueOf(isShown), tipsList, Boolean.valueOf(isReady), locale}, (Function2) l, composer, 0);
                    // Fills the screen on the page background colour with a rectangle shape, then
                    // pads for the status and navigation bars.
                    Modifier rootModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(ComposeUnits.background(
                            SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                            ColorResources_androidKt.colorResource(R.color.page_background, composer, 0), RectangleShapeKt.getRectangleShape())));
                    // Column policy stacking children from the top, aligned to the start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier42 = ComposedModifierKt.materializeModifier(composer, rootModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Emitting a layout node needs an applier; without one invalidApplier is
                    // called and the method throws.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Pushes measure policy, composition locals, key hash and modifier into the
                    // node before its children are emitted.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Integer num = compositeKeyHash;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), num);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier42);
                    // A replace group isolates the title lookup, whose stringResource call happens
                    // only while the label is blank.
                    composer.startReplaceGroup(-2013069324);
                    String value2 = currentLanguageLabel2.getValue();
                    // Fall back to the default title while no language label is known
                    if (StringsKt.isBlank(value2)) {
                        value2 = StringResources_androidKt.stringResource(R.string.voice_keyboard_tips_title, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // The title bar receives the same TipsBackAction as the back handler, so both
                    // routes run the same action.
                    WebTitleBarKt.TitleBar(value2, onVisibilityChanged, composer, 0);
                    // Weight 1 with fill makes the WebView take all the height left under the
                    // title bar.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    // The WebView factory is rebuilt when the tips state, activity or locale
                    // changes, and it is handed the label, shown, tips, readiness and WebView
                    // states.
                    boolean hoisting = composer.changed(tips2) | composer.changedInstance(activity) | composer.changed(locale);
                    Object hoistingParent = composer.rememberedValue();
                    if (hoisting || hoistingParent == empty) {
                        hoistingParent = new TipsWebViewFactory(locale, currentLanguageLabel2, isShownToUser2, activity, tips2, isKeyboardReady2, webRef2);
                        composer.updateRememberedValue(hoistingParent);
                    }
                    AndroidView_androidKt.AndroidView((Function1) hoistingParent, weight, null, composer, 0, 4);
                    // Closes the column node opened by startReusableNode.
                    composer.endNode();
                } else {
                    // Nothing changed, so the previous content stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
