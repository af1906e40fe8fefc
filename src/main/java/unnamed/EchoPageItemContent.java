/*
 * Renders one page of a horizontal pager of echo items as a full-size colored card. The pager
 * calls invoke with a page index, and the matching item supplies the color theme, title, creation
 * date, memo contents and optional audio URL. Layout nodes are emitted directly on the Composer.
 * Each node is started, created or reused, given its measure policy, composition locals, key hash
 * and modifier, and later closed by endNode in reverse nesting order. After the card, a full-size
 * overlay box dims pages other than the selected or current one, using the selection state and the
 * shared current-page state captured at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.node.LayoutNode;

import java.util.Date;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.pager.PagerScope;
import kotlin.jvm.functions.Function4;

/**
 * Holds what a page needs beyond its index: the item list, the index treated as selected, the
 * Android context for colors and dates, the view model whose audio player drives the playback row,
 * and the states read when choosing the overlay.
 */
public final class EchoPageItemContent implements Function4 {
    public final int selectedIndex;
    public final SnapshotStateList items;
    public final Context context;
    /**
     * Only its currentPage state is read, to tell whether this page is the one being shown.
     */
    public final SizedSpacing sizedSpacing;
    public final SearchViewModel2 viewModel;
    public final MutableState selectedState;
    
    public EchoPageItemContent(int selectedIndex, SnapshotStateList items, Context context, SizedSpacing sizedSpacing, SearchViewModel2 viewModel, MutableState selectedState) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.context = context;
        this.sizedSpacing = sizedSpacing;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
    }

    /**
     * The arguments are the pager scope, the page index, the Composer and the change flags, in
     * that order. The method returns Unit once the whole page has been emitted.
     */
    @Override public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        int page = (Integer) obj2;
        Composer c = (Composer) obj3;
        ((Integer) obj4).getClass();
        pagerScope.getClass();
        // Compares against the index fixed at construction, not against live pager state.
        boolean isSelected = page == this.selectedIndex;
        // page must be a valid index into items, otherwise get throws.
        ShellEchoPageItem item = (ShellEchoPageItem) this.items.get(page);
        String colorTheme = item.colorTheme;
        Context context = this.context;
        // The pair's first string becomes the card background, and its second becomes the color of
        // every icon and text on the card.
        Pair colors = ShareUtils2.colorPair(context, colorTheme);
        // Color.parseColor throws IllegalArgumentException for a theme string it cannot parse,
        // which aborts composition of this page.
        long backgroundColor = ColorKt.Color(Color.parseColor((String) colors.getFirst()));
        long contentColor = ColorKt.Color(Color.parseColor((String) colors.getSecond()));
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillMaxSize = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
        // The outer box fills the page and stacks the card and the overlay from the top start
        // corner.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap boxLocalMap = c.getCurrentCompositionLocalMap();
        Modifier boxNodeModifier = ComposedModifierKt.materializeModifier(c, fillMaxSize);
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // A node can only be emitted when an applier is present; otherwise invalidApplier is
        // called and nothing after it runs.
        if (c.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        c.startReusableNode();
        // On first composition a fresh layout node is created; on recomposition the node already
        // in this slot is reused and updated by the setters below.
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // These updates configure the node just started. The same setter functions are reused for
        // the card, content, footer, info and type-row nodes below.
        NodeUpdater.set(c, setMeasurePolicy, boxPolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(c, setLocalMap, boxLocalMap);
        Integer boxKeyHashValue = boxKeyHash;
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        NodeUpdater.set(c, setKeyHash, boxKeyHashValue);
        Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        NodeUpdater.reconcile(c, applyKeyHash);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(c, setModifier, boxNodeModifier);
        // The clip comes before the background so the fill is confined to the clipped shape.
        // Padding is applied last, inside the painted area.
        Modifier cardClip = ClipKt.clip(SizeKt.fillMaxSize(modifierCompanion, 1.0f), byj.b.l);
        lqq.a rectangleShape = RectangleShapeKt.getRectangleShape();
        Modifier cardModifier = ComposeUnits.padding(ComposeUnits.background(cardClip, backgroundColor, rectangleShape), 24.0f, 0.0f, 2);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        // The card column stacks its children from the top, aligned to the start edge.
        MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(top, start, c, 0);
        int cardKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap cardLocalMap = c.getCurrentCompositionLocalMap();
        Modifier cardNodeModifier = ComposedModifierKt.materializeModifier(c, cardModifier);
        if (c.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        c.startReusableNode();
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }
        NodeUpdater.set(c, setMeasurePolicy, cardPolicy);
        NodeUpdater.set(c, setLocalMap, cardLocalMap);
        // Takes both the key hash setter and applyKeyHash, covering in one call what the outer box
        // did in two separate calls.
        NodeUpdater.setKeyHash(cardKeyHash, c, setKeyHash, c, applyKeyHash);
        NodeUpdater.set(c, setModifier, cardNodeModifier);
        // The inner column holds the visible content, and its modifier comes from
        // ComposeUnits.animateContentSize.
        Modifier contentModifier = ComposeUnits.animateContentSize(modifierCompanion);
        MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, start, c, 0);
        int contentKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap contentLocalMap = c.getCurrentCompositionLocalMap();
        Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(c, contentModifier);
        if (c.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        c.startReusableNode();
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }
        NodeUpdater.set(c, setMeasurePolicy, contentPolicy);
        NodeUpdater.set(c, setLocalMap, contentLocalMap);
        NodeUpdater.setKeyHash(contentKeyHash, c, setKeyHash, c, applyKeyHash);
        NodeUpdater.set(c, setModifier, contentNodeModifier);
        // A spacer the height of the status bar, followed by a fixed gap of 68, pushes the page
        // icon below the system bar.
        SpacerKt.Spacer(WindowInsetsPadding_androidKt.statusBarsPadding(modifierCompanion), c, 0);
        SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 68.0f), c, 0);
        List<Integer> pageIcons = ShellEchoPage.pageIcons;
        // Icons cycle through pageIcons by page modulo the list size, so with four icons page 5
        // uses index 1. The list must not be empty, or the modulo throws ArithmeticException.
        int pageIcon = ((Number) pageIcons.get(page % pageIcons.size())).intValue();
        Modifier pageIconModifier = yc0.a(ComposeUnits.size(modifierCompanion, 68.0f, 40.0f), 0.4f);
        // Tinted with the theme's content color, like every other icon on the card.
        ComposeUnits.icon(PainterResources_androidKt.painterResource(pageIcon, c, 0), null, pageIconModifier, contentColor, c, 440, 0);
        s81.a(c, modifierCompanion, 24.0f, c);
        Modifier titleModifier = tb.b(1.0f, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), true);
        // The item title, at 20 sp in the content color, spans the full width.
        ComposeUnits.text(item.title, titleModifier, contentColor, TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, null, c, 3072, 48, 129008);
        e4h theme = byj.a;
        Modifier footerModifier = rax.a(modifierCompanion, 20.0f, c, modifierCompanion, 1.0f);
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        // The footer row aligns its children to their bottom edges, so the share icon lines up
        // with the bottom of the info column.
        MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(rowArrangement, Alignment.Companion.getBottom(), c, 48);
        int footerKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap footerLocalMap = c.getCurrentCompositionLocalMap();
        Modifier footerNodeModifier = ComposedModifierKt.materializeModifier(c, footerModifier);
        if (c.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        c.startReusableNode();
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }
        NodeUpdater.set(c, setMeasurePolicy, footerPolicy);
        NodeUpdater.set(c, setLocalMap, footerLocalMap);
        NodeUpdater.setKeyHash(footerKeyHash, c, setKeyHash, c, applyKeyHash);
        NodeUpdater.set(c, setModifier, footerNodeModifier);
        // A filled layout weight of 1 gives the info column the row's remaining width, leaving the
        // share icon at its own size.
        Modifier infoModifier = yc0.a(new LayoutWeightElement(1.0f, true), 0.6f);
        MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(top, start, c, 0);
        int infoKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap infoLocalMap = c.getCurrentCompositionLocalMap();
        Modifier infoNodeModifier = ComposedModifierKt.materializeModifier(c, infoModifier);
        if (c.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        c.startReusableNode();
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }
        NodeUpdater.set(c, setMeasurePolicy, infoPolicy);
        NodeUpdater.set(c, setLocalMap, infoLocalMap);
        NodeUpdater.setKeyHash(infoKeyHash, c, setKeyHash, c, applyKeyHash);
        NodeUpdater.set(c, setModifier, infoNodeModifier);
        Date date = item.createdAt;
        // Each branch uses its own group key, so the Composer can tell dated and undated content
        // apart when the date appears or disappears. The undated branch emits nothing.
        if (date == null) {
            c.startReplaceGroup(1708612620);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(1708612621);
            // The line reads CREATED: followed by the text from DateFormats.format, shown at 12
            // sp.
            String createdText = "CREATED: ".concat(DateFormats.format(context, date, 0L, 4));
            int textStyle = zyj.b;
            ComposeUnits.text(createdText, null, contentColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131058);
            Unit unit = Unit.INSTANCE;
            c.endReplaceGroup();
        }
        // The type row centers the type icon, the spacer and the memo title vertically.
        Modifier typeRowModifier = rax.a(modifierCompanion, 8.0f, c, modifierCompanion, 1.0f);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy typeRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, c, 48);
        int typeRowKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
        CompositionLocalMap typeRowLocalMap = c.getCurrentCompositionLocalMap();
        Modifier typeRowNodeModifier = ComposedModifierKt.materializeModifier(c, typeRowModifier);
        if (c.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        c.startReusableNode();
        if (c.getInserting()) {
            c.createNode(constructor);
        } else {
            c.useNode();
        }
        NodeUpdater.set(c, setMeasurePolicy, typeRowPolicy);
        NodeUpdater.set(c, setLocalMap, typeRowLocalMap);
        NodeUpdater.setKeyHash(typeRowKeyHash, c, setKeyHash, c, applyKeyHash);
        NodeUpdater.set(c, setModifier, typeRowNodeModifier);
        Memo memo = item.memo;
        List<AudioItem> audioList = memo.getAudioList();
        boolean hasVoice = false;
        // A null audio list counts as having no voice entries, and the scan stops at the first
        // voice item.
        if (audioList != null) {
            for (AudioItem audio : audioList) {
                if (audio.isVoice()) {
                    hasVoice = true;
                    break;
                }
            }
        }
        // The media list is scanned only when no audio entry was a voice item.
        if (!hasVoice) {
            List<MediaItem> mediaList = memo.getMediaList();
            if (mediaList != null) {
                for (MediaItem media : mediaList) {
                    if (media.isVoice()) {
                        hasVoice = true;
                        break;
                    }
                }
            }
        }
        // Type icon: articles take precedence over voice content.
        List<ArticleItem> articleList = memo.getArticleList();
        int typeGroupKey;
        int typeIcon;
        // A non-null but empty article list falls through to the voice and default checks, and
        // each branch pairs its icon with its own group key.
        if (articleList != null && !articleList.isEmpty()) {
            typeGroupKey = 1047429919;
            typeIcon = 2131231275;
        } else if (hasVoice) {
            typeGroupKey = 1047575743;
            typeIcon = 2131231261;
        } else {
            typeGroupKey = 1047703773;
            typeIcon = 2131231413;
        }
        ComposeUnits.icon(kf.a(c, typeGroupKey, typeIcon, c, 0), null, ComposeUnits.size(modifierCompanion, 16.0f), contentColor, c, 440, 0);
        e4h typeTheme = byj.a;
        SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, 4.0f), c, 0);
        // The memo's display title is shown at 14 sp, medium weight, in the content color.
        ComposeUnits.text(memo.getDisplayTitle(), null, contentColor, TextUnitKt.getSp(14), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 199680, 3120, 120786);
        // Closes the type row and then the info column, in reverse order of opening.
        c.endNode();
        c.endNode();
        Modifier shareSize = ComposeUnits.size(modifierCompanion, 32.0f);
        RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
        Modifier shareClip = ClipKt.clip(shareSize, circleShape);
        // The click action is rebuilt when the context or item instance changes, or when nothing
        // has been remembered yet. Otherwise the remembered instance is reused.
        boolean shareChanged = c.changedInstance(context) | c.changedInstance(item);
        Object shareAction = c.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (shareChanged || shareAction == empty) {
            shareAction = new HoverEnterAction(context, item);
            c.updateRememberedValue(shareAction);
        }
        // The share icon is clipped to a circle of size 32 before clickable, so its touch area
        // follows the circle.
        Modifier shareModifier = ComposeUnits.clickable(shareClip, false, null, null, (Function0) shareAction, 15);
        ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231230, c, 0), null, shareModifier, contentColor, c, 56, 0);
        // Closes the footer row; the content column stays open for the player row or the spacer.
        c.endNode();
        String audioUrl = item.audioUrl;
        // A null or empty audio URL replaces the player row with a spacer of height 24.
        if (audioUrl != null && audioUrl.length() != 0) {
            c.startReplaceGroup(-1362282712);
            AudioPlayerViewModel audioPlayerViewModel = viewModel.audioPlayer;
            Modifier playerRowModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8.0f, 1);
            // Lays out the elapsed time, slider, total time and play toggle in that order,
            // centered vertically, with Arrangement.f.
            MeasurePolicy playerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.f, centerVertically, c, 54);
            int playerKeyHash = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap playerLocalMap = c.getCurrentCompositionLocalMap();
            Modifier playerNodeModifier = ComposedModifierKt.materializeModifier(c, playerRowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 playerConstructor = ComposeUiNode.Companion.getConstructor();
            if (c.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(playerConstructor);
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, ComposeUiNode.Companion.getSetMeasurePolicy(), playerRowPolicy);
            NodeUpdater.set(c, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), playerLocalMap);
            Integer playerKeyHashValue = playerKeyHash;
            NodeUpdater.set(c, ComposeUiNode.Companion.getSetCompositeKeyHash(), playerKeyHashValue);
            NodeUpdater.reconcile(c, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(c, ComposeUiNode.Companion.getSetModifier(), playerNodeModifier);
            c.startReplaceGroup(-79126517);
            // The progress pair holds the position first and the duration second, and both are
            // formatted through TextUtils3.formatDuration for the time labels.
            Pair progress = (Pair) audioPlayerViewModel.progress.getValue();
            long position = ((Number) progress.getFirst()).longValue();
            long duration = ((Number) progress.getSecond()).longValue();
            // A zero duration gives 0 instead of dividing by zero. For example, position 30000 and
            // duration 120000 give 0.25.
            float fraction = duration == 0L ? 0.0f : (float) position / duration;
            // The dragging flag and the drag value are each created only when their slot is empty,
            // so they survive recompositions.
            Object draggingHolder = c.rememberedValue();
            if (draggingHolder == empty) {
                draggingHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(draggingHolder);
            }
            MutableState dragging = (MutableState) draggingHolder;
            Object dragValueHolder = c.rememberedValue();
            if (dragValueHolder == empty) {
                dragValueHolder = SnapshotStateKt.mutableStateOf(0.0f, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(dragValueHolder);
            }
            MutableState dragValue = (MutableState) dragValueHolder;
            // The play state decides the toggle icon and also supplies a flag passed to the
            // slider.
            boolean playing = audioPlayerViewModel.playState.getValue() == PlayState.Play;
            ShellEchoPage.timeText(contentColor, c, TextUtils3.formatDuration(position));
            Modifier sliderModifier = ComposeUnits.width(modifierCompanion, 200.0f);
            int transparent = androidx.compose.ui.graphics.Color.i;
            pee sliderColors = zcm.e(contentColor, androidx.compose.ui.graphics.Color.g, contentColor, ColorResources_androidKt.colorResource(2131100827, c, 0), contentColor, c, 48, 992);
            // While dragging, the slider shows the stored drag value; otherwise it follows the
            // playback fraction.
            float sliderValue = ((Boolean) dragging.getValue()).booleanValue() ? ((Number) dragValue.getValue()).floatValue() : fraction;
            // The change handler captures fraction and duration, so it is rebuilt whenever either
            // of them changes or the player instance changes.
            boolean valueChangeChanged = c.changed(fraction) | c.changed(duration) | c.changedInstance(audioPlayerViewModel);
            Object valueChangeHolder = c.rememberedValue();
            if (valueChangeChanged || valueChangeHolder == empty) {
                valueChangeHolder = new SliderChangeHandler(dragging, dragValue, fraction, duration, audioPlayerViewModel);
                c.updateRememberedValue(valueChangeHolder);
            }
            Function1 onValueChange = (Function1) valueChangeHolder;
            boolean finishedChanged = c.changedInstance(audioPlayerViewModel);
            Object finishedHolder = c.rememberedValue();
            // The finish handler captures the player and the two remembered drag states. Since
            // those states keep their identity, only a new player forces a rebuild.
            if (finishedChanged || finishedHolder == empty) {
                finishedHolder = new SliderValueCommitter(audioPlayerViewModel, dragValue, dragging);
                c.updateRememberedValue(finishedHolder);
            }
            i1v.b(sliderValue, onValueChange, sliderModifier, playing, null, 0, (Function0) finishedHolder, sliderColors, c, 384, 176);
            ShellEchoPage.timeText(contentColor, c, TextUtils3.formatDuration(duration));
            Modifier toggleClip = ClipKt.clip(ComposeUnits.size(modifierCompanion, 32.0f), circleShape);
            boolean toggleChanged = c.changedInstance(audioPlayerViewModel);
            Object toggleAction = c.rememberedValue();
            // The toggle action is rebuilt only when the player instance changes or nothing has
            // been remembered yet.
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new ResetAction2(audioPlayerViewModel, 2);
                c.updateRememberedValue(toggleAction);
            }
            Modifier toggleModifier = ComposeUnits.clickable(toggleClip, false, null, null, (Function0) toggleAction, 15);
            int toggleGroupKey;
            int toggleIcon;
            // The icon follows the play state read above, and each variant has its own group key.
            if (playing) {
                toggleGroupKey = -1371103276;
                toggleIcon = 2131231235;
            } else {
                toggleGroupKey = -1370968395;
                toggleIcon = 2131231236;
            }
            ComposeUnits.icon(kf.a(c, toggleGroupKey, toggleIcon, c, 0), null, toggleModifier, contentColor, c, 56, 0);
            // Ends the inner replace group, then the player row node, then the outer audio-URL
            // group, mirroring the order in which they were opened.
            c.endReplaceGroup();
            c.endNode();
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(-1358103013);
            SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, 24.0f), c, 0);
            c.endReplaceGroup();
        }
        // Closes the content column and then the card column; the outer box stays open for the
        // overlay.
        c.endNode();
        c.endNode();
        // Dim pages that are neither selected nor current.
        long overlayColor;
        // A page is dimmed only while selectedState is false and the page differs from both the
        // selected index and currentPage. For example, with selected index 0 and current page 1,
        // page 2 is dimmed but pages 0 and 1 are not.
        if (!((Boolean) this.selectedState.getValue()).booleanValue() && !isSelected && ((Number) this.sizedSpacing.currentPage.getValue()).intValue() != page) {
            c.startReplaceGroup(-1224536923);
            // Dimming uses a color resource at 0.4 alpha; the other branch uses Color.g.
            overlayColor = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099920, c, 0), 0.4f);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(-1224616035);
            c.endReplaceGroup();
            int transparentColor = androidx.compose.ui.graphics.Color.i;
            overlayColor = androidx.compose.ui.graphics.Color.g;
        }
        // buu.a turns the chosen overlay color into a State, whose current value the box below
        // reads.
        State overlayState = buu.a(overlayColor, null, null, c, 0, 14);
        // The overlay fills the outer box and is emitted after the card, so it is drawn on top of
        // it.
        BoxKt.Box(ComposeUnits.background(SizeKt.fillMaxSize(modifierCompanion, 1.0f), ((androidx.compose.ui.graphics.Color) overlayState.getValue()).a, rectangleShape), c, 0);
        // Closes the outer box opened at the start of the page.
        c.endNode();
        return Unit.INSTANCE;
    }
}
