/*
 * Builds the recording screen's Compose UI through direct composer calls.
 * AddAudioTapeInformationWindow stacks a full-size background image under either an animation,
 * when the view model's recorderStatus is STOP, or a column with status, elapsed duration, a wave
 * view, the marker count and the image-attachment count. AudioTapeRecordingWave remembers a
 * coroutine scope and a vibrator and hands them, with all its callbacks, to a RecordingPanel
 * lambda. TapeImageButton overlays a normal and a pressed image and picks one by a remembered
 * pressed flag. The three restartable composables fold argument changes into dirty bits, skip
 * unchanged runs and register a rerun callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.text.DateFormat;
import android.os.Vibrator;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.AsyncImagePainter;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.AspectRatioKt;

/**
 * Only static composables and helpers; screen state is read from AddAudioViewModel's MutableState
 * fields or kept in slots remembered through the composer.
 */
public final class AudioTapeUi {
    /**
     * Reads recorderStatus and recordProgress during composition, so a change to either re-runs
     * this group. audioMarkers contributes only its size and attachments only its IMAGE entries.
     * Every node opened below is closed by a matching endNode in reverse order, as the composer
     * requires.
     */
    public static final void AddAudioTapeInformationWindow(List<AudioMarker> audioMarkers, List<RecordingAttachment> attachments,
            AddAudioViewModel viewModel, Composer composer, int changed) {
        // Any Throwable, checked or not, passes through rethrow unchanged, so the blocking date
        // formatting below can surface its exceptions without a throws clause.
        try {
            viewModel.getClass();
            Composer composerImpl = composer.startRestartGroup(-455573093);
            androidx.compose.runtime.Applier applier = composerImpl.getApplier();
            // Each argument gets a three-bit slot above bit 0: 4, 32 and 256 mean the composer saw
            // a new instance, 2, 16 and 128 mean the same one. Bits the caller already set in
            // changed are kept.
            int dirty = changed | (composerImpl.changedInstance(audioMarkers) ? 4 : 2) | (composerImpl.changedInstance(attachments) ? 32 : 16)
                    | (composerImpl.changedInstance(viewModel) ? 256 : 128);
            // 0x93 keeps bit 0 plus the same-instance bit of each slot. With changed 0 and all
            // three arguments unchanged, dirty is 2 | 16 | 128 = 146, the test is false and the
            // body is skipped unless bit 0 forces it.
            if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Modifier.Companion modifier = Modifier.Companion;
                Modifier rootModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                // Root Box fills the available space and centers its children; a Box stacks
                // children in order, so the background image drawn first sits under everything
                // else.
                MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                // The composite key hash is a long; Long.hashCode folds it to the int the node
                // setter takes.
                int rootHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Emitting a node needs an applier; invalidApplier reports its absence. The same
                // guard precedes every nested node below.
                if (applier == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // On first composition a new layout node is created from nodeFactory; on
                // recomposition the node already at this position is reused.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composerImpl, setMeasurePolicy, rootPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composerImpl, setLocals, rootLocals);
                Integer rootHashValue = rootHash;
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composerImpl, setKeyHash, rootHashValue);
                Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composerImpl, applyCheck);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composerImpl, setModifier, rootMaterialized);
                MutableState recorderStatus = viewModel.recorderStatus;
                MutableState recordProgress = viewModel.recordProgress;
                Modifier backgroundModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                // Background image from a drawable resource id, filling the root box.
                AsyncImagePainter painter = ComposeUnits.rememberAsyncImagePainter(2131231761, composerImpl, 0);
                // Copy captured by the DateTextLoader local class declared further down.
                Context dateContext = context;
                ImageKt.Image(painter, null, backgroundModifier, null, null, 0.0F, null, composerImpl, 432, 120);
                Object status = recorderStatus.getValue();
                RecorderStatus stopped = RecorderStatus.STOP;
                Object empty = Composer.Companion.getEmpty();
                // Only STOP shows the animation; every other status shows the information column.
                // The two replace groups use different keys so their remembered slots stay apart
                // when the status flips.
                if (status == stopped) {
                    composerImpl.startReplaceGroup(-1320705003);
                    // Loads an animation composition from a raw resource and derives a progress
                    // state from it.
                    nyk composition = ftq.c(new oyk.e(2131951624), composerImpl, 0);
                    mxk progressState = fr0.a(composition.getValue(), composerImpl);
                    cyk compositionValue = composition.getValue();
                    boolean progressChanged = composerImpl.changed(progressState);
                    Object progressProvider = composerImpl.rememberedValue();
                    // Rebuilds the progress provider only on first use or when progressState
                    // changes, so wxk.a receives the same Function0 across unchanged
                    // recompositions.
                    if (progressChanged || progressProvider == empty) {
                        progressProvider = new LottieProgressLambda(progressState, 0);
                        composerImpl.updateRememberedValue(progressProvider);
                    }
                    wxk.a(compositionValue, (Function0) progressProvider, SizeKt.fillMaxSize(modifier, 1.0F),
                            null, null, composerImpl, 384, 0, 131064);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1319989926);
                    // Packed ARGB colour shared by the status dot, both status labels, the two
                    // icons and their counts.
                    long labelColor = ColorKt.Color(4291678403L);
                    // Column takes 84% of the root's width and height and, through the root's
                    // center alignment, sits in the middle.
                    Modifier columnModifier = SizeKt.fillMaxSize(modifier, 0.84F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, columnLocals);
                    // Receives the key hash together with the key-hash setter and applyCheck,
                    // which the root node used in two separate calls.
                    NodeUpdater.setKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
                    Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                    int statusRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap statusRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier statusRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, statusRowPolicy);
                    NodeUpdater.set(composerImpl, setLocals, statusRowLocals);
                    NodeUpdater.setKeyHash(statusRowHash, composerImpl, setKeyHash, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, setModifier, statusRowMaterialized);
                    // Round status dot
                    BoxKt.Box(ComposeUnits.background(ClipKt.clip(ComposeUnits.size(modifier, 16.0F), RoundedCornerShapeKt.getCircleShape()), labelColor, RectangleShapeKt.getRectangleShape()),
                            composerImpl, 0);
                    SpacerKt.Spacer(ComposeUnits.width(modifier, 4.0F), composerImpl, 0);
                    Object currentStatus = recorderStatus.getValue();
                    RecorderStatus paused = RecorderStatus.PAUSED;
                    // PAUSED shows a string from resources; any other non-STOP status shows "REC"
                    // followed by a timestamp pushed to the row's end.
                    if (currentStatus == paused) {
                        composerImpl.startReplaceGroup(1225270974);
                        StatusLabel(0, labelColor, composerImpl, StringResources_androidKt.stringResource(2132017481, composerImpl, 0));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1225790503);
                        // 6 marks the literal text argument as static; the paused branch passes 0
                        // for its resource string.
                        StatusLabel(6, labelColor, composerImpl, "REC");
                        // A weighted spacer with fill takes all leftover row width, pushing the
                        // timestamp label to the right edge.
                        SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composerImpl, 0);
                        // Remembered with no key, so the time is formatted once when this branch
                        // enters composition. The slot belongs to this replace group: a switch to
                        // PAUSED discards it and the next return to recording formats a fresh
                        // time.
                        Object dotText = composerImpl.rememberedValue();
                        if (dotText == empty) {
                            // Formats the current time once and remembers the result.
                            @DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioTapeUIKt$AddAudioTapeInformationWindow$1$2$1$dotText$1$1", f = "AddAudioTapeUI.kt", l = {}, m = "invokeSuspend", v = 1)
                            final class DateTextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
                                public DateTextLoader(Continuation<?> completion) {
                                    super(2, (Continuation) completion);
                                }

                                @Override
                                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                                    return (Continuation<Unit>) (Continuation) new DateTextLoader((Continuation) completion);
                                }

                                @Override
                                public final Object invoke(Object scope, Object completion) {
                                    return ((DateTextLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                                }

                                @Override
                                public final Object invokeSuspend(Object result) {
                                    try {
                                        // Rethrows if the coroutine was resumed with a failure
                                        // result.
                                        ResultKt.throwOnFailure(result);
                                        Context loaderContext = dateContext;
                                        loaderContext.getClass();
                                        DateFormatLoader formatLoader = new DateFormatLoader(loaderContext, null);
                                        // The nested runBlocking holds the current thread until
                                        // DateFormatLoader finishes; the format then applies to
                                        // the time read at that moment.
                                        String formatted = ((DateFormat) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, formatLoader))
                                                .format(new Date(System.currentTimeMillis()));
                                        formatted.getClass();
                                        return formatted;
                                    } catch (Throwable thrown) {
                                        throw rethrow(thrown);
                                    }
                                }

                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            }
                            DateTextLoader dateTextLoader = new DateTextLoader(null);
                            // With EmptyCoroutineContext, runBlocking runs the loader on the
                            // composing thread, so composition waits for the formatted string
                            // before the label is emitted.
                            dotText = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, dateTextLoader);
                            composerImpl.updateRememberedValue(dotText);
                        }
                        StatusLabel(6, labelColor, composerImpl, (String) dotText);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                    // Duration box takes weight 1 in the column, so it absorbs the vertical space
                    // the status and info rows leave.
                    LayoutWeightElement durationWeight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy durationPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                    int durationHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap durationLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier durationMaterialized = ComposedModifierKt.materializeModifier(composerImpl, durationWeight);
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, durationPolicy);
                    NodeUpdater.set(composerImpl, setLocals, durationLocals);
                    NodeUpdater.setKeyHash(durationHash, composerImpl, setKeyHash, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, setModifier, durationMaterialized);
                    // Elapsed time comes from the recordProgress value's a field as a long and is
                    // formatted by RecordingListUi.formatDuration.
                    String durationText = RecordingListUi.formatDuration(((Number) ((rpx) recordProgress.getValue()).a).longValue(), false);
                    // Picks one of two ARGB colours by paused status and turns it into a State
                    // through buu.a; the text below reads its current value.
                    State durationColor = buu.a(recorderStatus.getValue() == paused ? ColorKt.Color(4286611584L) : ColorKt.Color(4294921507L), null,
                            null, composerImpl, 0, 14);
                    // 32sp text; the style is a copy of the ynw read from the olw.a_4 composition
                    // local.
                    long durationSize = TextUnitKt.getSp(32);
                    ynw durationStyle = ynw.b((ynw) composerImpl.consume(olw.a_4), 0L, 0L, null, null, 0L, 0L, null, null, 16777151);
                    ComposeUnits.text(durationText, null, ((Color) durationColor.getValue()).a, durationSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, durationStyle, composerImpl, 3072, 0, 65522);
                    composerImpl.endNode();
                    Modifier infoRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(Arrangement.f, centerVertically, composerImpl, 54);
                    int infoRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap infoRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier infoRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, infoRowModifier);
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, infoRowPolicy);
                    NodeUpdater.set(composerImpl, setLocals, infoRowLocals);
                    NodeUpdater.setKeyHash(infoRowHash, composerImpl, setKeyHash, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, setModifier, infoRowMaterialized);
                    // Wave area spans 40% of the row width with a 7:1 aspect ratio; a 350px row
                    // gives a 140 by 20px area.
                    Modifier waveModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 0.4F), 7.0F, false);
                    Object viewFactory = composerImpl.rememberedValue();
                    // The view factory is remembered once with no key, so the same instance serves
                    // every recomposition.
                    if (viewFactory == empty) {
                        viewFactory = new WaveViewFactory();
                        composerImpl.updateRememberedValue(viewFactory);
                    }
                    Function1 factory = (Function1) viewFactory;
                    // The updater captures the recordProgress state object and is rebuilt only
                    // when that object changes, not each time its value ticks.
                    boolean progressChanged = composerImpl.changed(recordProgress);
                    Object viewUpdater = composerImpl.rememberedValue();
                    if (progressChanged || viewUpdater == empty) {
                        viewUpdater = new WaveViewUpdater(recordProgress);
                        composerImpl.updateRememberedValue(viewUpdater);
                    }
                    yp0.a(factory, waveModifier, (Function1) viewUpdater, composerImpl, 6, 0);
                    MeasurePolicy markerRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                    int markerRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap markerRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier markerRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, markerRowPolicy);
                    NodeUpdater.set(composerImpl, setLocals, markerRowLocals);
                    NodeUpdater.setKeyHash(markerRowHash, composerImpl, setKeyHash, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, setModifier, markerRowMaterialized);
                    // Marker row: 16dp icon, 4dp gap, then the number of entries in audioMarkers.
                    Modifier markerIconModifier = ComposeUnits.size(modifier, 16.0F);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231526, composerImpl, 0), null, markerIconModifier, labelColor, composerImpl, 3512, 0);
                    SpacerKt.Spacer(ComposeUnits.width(modifier, 4.0F), composerImpl, 0);
                    ComposeUnits.text(String.valueOf(audioMarkers.size()), null, labelColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058);
                    composerImpl.endNode();
                    MeasurePolicy imageRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                    int imageRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap imageRowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier imageRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
                    if (applier == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, imageRowPolicy);
                    NodeUpdater.set(composerImpl, setLocals, imageRowLocals);
                    NodeUpdater.setKeyHash(imageRowHash, composerImpl, setKeyHash, composerImpl, applyCheck);
                    NodeUpdater.set(composerImpl, setModifier, imageRowMaterialized);
                    // Image row mirrors the marker row with a 14dp icon and the image-attachment
                    // count.
                    Modifier imageIconModifier = ComposeUnits.size(modifier, 14.0F);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231527, composerImpl, 0), null, imageIconModifier, labelColor, composerImpl, 3512, 0);
                    SpacerKt.Spacer(ComposeUnits.width(modifier, 4.0F), composerImpl, 0);
                    // Counts the image attachments.
                    Iterable<RecordingAttachment> attachmentItems = (Iterable) attachments;
                    int imageCount;
                    if (attachmentItems instanceof Collection && ((Collection) attachmentItems).isEmpty()) {
                        imageCount = 0;
                    } else {
                        imageCount = 0;
                        // Counts entries whose type is IMAGE; two images and one audio entry give
                        // 2.
                        for (RecordingAttachment attachment : attachmentItems) {
                            // If the increment wraps past Integer.MAX_VALUE, throwCountOverflow
                            // throws instead of a negative count being shown.
                            if (attachment.getType() == AttachmentKind.IMAGE && ++imageCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    ComposeUnits.text(String.valueOf(imageCount), null, labelColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 3456, 0, 131058);
                    // Closes, innermost first, the image row, the info row and the column, then
                    // the non-STOP replace group.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                }
                // Closes the root box opened before the branch.
                composerImpl.endNode();
            } else {
                composerImpl.skipToGroupEnd();
            }
            // endRestartGroup returns null when no rerun is needed; otherwise the
            // RecordingCallback keeps the original arguments and the caller's changed bits for
            // rerunning this group alone.
            ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
            if (restartScope != null) {
                restartScope.updateScope(new RecordingCallback(audioMarkers, attachments, viewModel, changed));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Draws 15sp bold text in the given colour. changed & 0xe forwards only the caller's bits for
     * the text argument, joined with fixed flags for the constant arguments; callers pass 6 for
     * static text and 0 otherwise.
     */
    public static final void StatusLabel(int changed, long color, Composer composer, String text) {
        ComposeUnits.text(text, null, color, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                changed & 0xe | 0x30d80, 0, 131026);
    }

    /**
     * Collects what the recording panel needs and defers all drawing to a RecordingPanel lambda
     * given to ht3.a. isStopped is true only when recorderStatus is STOP during this run. The
     * coroutine scope and vibrator are each remembered once and shared with the panel.
     */
    @SuppressLint("DefaultLocale")
    public static final void AudioTapeRecordingWave(AddAudioViewModel viewModel, RecordMode mode, List audioMarkers,
            List attachments, boolean isPreview, boolean isEnabled, boolean isLocked, Function0 onRetake, Function0 onOpenSettings,
            Function0 onSaveClick, Function0 onStopClick, Function0 onPauseClick, Function0 onRecordClick, String apiurl, Function0 onRewind,
            Function0 onForward, Function0 onCancel, Function0 onTapeNextUntilPeak, Function0 onTapePrevUntilPeak, Composer composer, int changed) {
        // These ten arguments throw NullPointerException on entry if null.
        viewModel.getClass();
        onRetake.getClass();
        onOpenSettings.getClass();
        onSaveClick.getClass();
        onStopClick.getClass();
        onPauseClick.getClass();
        onRecordClick.getClass();
        onRewind.getClass();
        onForward.getClass();
        onCancel.getClass();
        // Obtains the composer for the body from pah.a, which receives the two peak callbacks and
        // this group's key.
        Composer composerImpl = pah.a(onTapeNextUntilPeak, onTapePrevUntilPeak, composer, -1813989530);
        // Dirty bits for the first int; mode is compared by ordinal, so only a switch to another
        // enum constant counts as a change.
        int dirty = changed | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changed(mode.ordinal()) ? 32 : 16)
                | (composerImpl.changedInstance(audioMarkers) ? 256 : 128) | (composerImpl.changedInstance(attachments) ? 2048 : 1024)
                | (composerImpl.changed(isPreview) ? 16384 : 8192) | (composerImpl.changed(isLocked) ? 1048576 : 524288);
        // The remaining three callbacks fill the slots at bits 22 to 30 of the same int.
        int dirtyRetake = dirty | (composerImpl.changedInstance(onRetake) ? 8388608 : 4194304);
        int dirtySettings = dirtyRetake | (composerImpl.changedInstance(onOpenSettings) ? 67108864 : 33554432);
        int dirtySave = dirtySettings | (composerImpl.changedInstance(onSaveClick) ? 536870912 : 268435456);
        // Second int for the later arguments, same three-bit layout; the slot at bits 13 to 15 is
        // preset to 0x6000 rather than compared.
        int dirtyCallbacks = 0x6000 | (composerImpl.changedInstance(onStopClick) ? 4 : 2) | (composerImpl.changedInstance(onPauseClick) ? 32 : 16)
                | (composerImpl.changedInstance(onRecordClick) ? 256 : 128) | (composerImpl.changed(apiurl) ? 2048 : 1024)
                | (composerImpl.changedInstance(onRewind) ? 131072 : 65536) | (composerImpl.changedInstance(onForward) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onCancel) ? 8388608 : 4194304) | (composerImpl.changedInstance(onTapeNextUntilPeak) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onTapePrevUntilPeak) ? 536870912 : 268435456);
        boolean isStopped = false;
        // Each mask keeps bit 0 and the same-instance bit of every slot it checks, and each
        // constant is that mask minus bit 0. The body is skipped only when both ints report all
        // checked arguments unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute((dirtySave & 0x12482493) != 306717842 || (dirtyCallbacks & 0x12492493) != 306783378, dirtySave & 1)) {
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            Object rememberedScope = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Creates the coroutine scope once from the composer's apply context; later runs reuse
            // the remembered instance.
            if (rememberedScope == empty) {
                cxe scopeContext = ygf.a_4;
                rememberedScope = EffectsKt.createCompositionCoroutineScope(composerImpl.getApplyCoroutineContext(), composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MutableState playbackStatus = viewModel.recorderStatus;
            // Reading recorderStatus here subscribes this group to it, so isStopped is recomputed
            // when the status changes.
            if (playbackStatus.getValue() == RecorderStatus.STOP) {
                isStopped = true;
            }
            Object rememberedVibrator = composerImpl.rememberedValue();
            // VibratorUtils.getVibrator runs only on first composition; the result is reused
            // afterwards.
            if (rememberedVibrator == empty) {
                rememberedVibrator = VibratorUtils.getVibrator(context);
                composerImpl.updateRememberedValue(rememberedVibrator);
            }
            Vibrator vibrator = (Vibrator) rememberedVibrator;
            // ht3.a receives a remembered composable lambda with key -1578801092; RecordingPanel
            // captures every callback, the state, scope, vibrator, density and context, so all
            // panel content is drawn there.
            ht3.a(null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1578801092, true, new RecordingPanel(onRecordClick, isStopped, onPauseClick, vibrator, audioMarkers, attachments, viewModel,
                    onRetake, mode, isLocked, playbackStatus, onStopClick, onTapePrevUntilPeak, isPreview, context, apiurl,
                    density, coroutineScope, onRewind, onForward, onCancel, onTapeNextUntilPeak, onSaveClick,
                    onOpenSettings), composerImpl, 0), composerImpl, 3072, 7);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The callback stores every argument, including isEnabled, and the original changed
            // value for rerunning this group.
            restartScope.updateScope(new AudioTapeRecordingWaveCallback(viewModel, mode, audioMarkers, attachments, isPreview,
                    isEnabled, isLocked, onRetake, onOpenSettings, onSaveClick, onStopClick, onPauseClick, onRecordClick,
                    apiurl, onRewind, onForward, onCancel, onTapeNextUntilPeak, onTapePrevUntilPeak, changed));
        }
    }

    /**
     * Sizes a TapeImageButton by row weight and derives its aspect ratio from that weight: width
     * 35 gives 35 / 175 = 0.2, a button five times taller than wide. Passes 0 as changed, so
     * TapeImageButton compares every argument itself.
     */
    public static final void WeightedTapeImageButton(Vibrator vibrator, int iconRes, int pressedIconRes, float width,
            Function0 onStateChange, Composer composer) {
        float imageAspectRatio = width / 175.0F;
        // Rejects zero, negatives and NaN, since NaN > 0 is false.
        if (!(width > 0.0)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        // Positive infinity is clamped to Float.MAX_VALUE before the weight element is built.
        TapeImageButton(AspectRatioKt.aspectRatio(new LayoutWeightElement(width > Float.MAX_VALUE ? Float.MAX_VALUE : width, true), imageAspectRatio, false), iconRes,
                pressedIconRes, vibrator, onStateChange, composer, 0);
    }

    /**
     * Overlays the normal and pressed images in one box under a pointer handler; which one shows
     * is chosen by a remembered pressed flag that is handed to that handler.
     */
    public static final void TapeImageButton(Modifier modifier, int iconRes, int pressedIconRes, Vibrator vibrator,
            Function0 onStateChange, Composer composer, int changed) {
        vibrator.getClass();
        onStateChange.getClass();
        Composer composerImpl = composer.startRestartGroup(558390896);
        int dirty;
        // For modifier, iconRes and pressedIconRes the composer compares only when the caller left
        // that slot's bits at 0; vibrator and onStateChange are always compared.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composerImpl.changed(pressedIconRes) ? 256 : 128) : dirty)
                | (composerImpl.changedInstance(vibrator) ? 2048 : 1024) | (composerImpl.changedInstance(onStateChange) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the same-instance bit of the five slots; 9362 = 0x2492 means all
        // five unchanged.
        if (composerImpl.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            Object rememberedPressed = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedPressed == empty) {
                // Starts unpressed; structural equality means writing the current value again does
                // not invalidate readers.
                rememberedPressed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedPressed);
            }
            MutableState isPressed = (MutableState) rememberedPressed;
            // Keyed on Unit, so pointerInput's key never changes; the handler object itself is
            // replaced when onStateChange or vibrator change.
            Unit pointerKey = Unit.INSTANCE;
            // True when onStateChange's slot reads changed (16384 after the 0xe000 mask) or
            // vibrator is a new instance.
            boolean handlerChanged = (0xe000 & dirtyAll) == 16384 | composerImpl.changedInstance(vibrator);
            Object rememberedHandler = composerImpl.rememberedValue();
            if (handlerChanged || rememberedHandler == empty) {
                rememberedHandler = new TapeImageButtonPointerHandler(isPressed, vibrator, onStateChange);
                composerImpl.updateRememberedValue(rememberedHandler);
            }
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, pointerKey, (PointerInputEventHandler) rememberedHandler);
            // Top-start box; both images fill it, so they overlap exactly.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, pointerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composerImpl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocals);
            Integer boxHashValue = boxHash;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxHashValue);
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), boxMaterialized);
            // The shift moves the pressedIconRes slot, bits 7 to 9, down to bits 1 to 3 for the
            // painter call: a changed pressedIconRes sets 256, and 256 >> 6 & 0xe = 4.
            showIcon((Boolean) isPressed.getValue(), ComposeUnits.rememberAsyncImagePainter(pressedIconRes, composerImpl, dirtyAll >> 6 & 0xe),
                    composerImpl);
            // iconRes's slot sits at bits 4 to 6, so a shift of 3 aligns it. Both painters are
            // composed on every run, so a state switch changes only visibility, not which images
            // are loaded.
            showIcon(!(Boolean) isPressed.getValue(), ComposeUnits.rememberAsyncImagePainter(iconRes, composerImpl, dirtyAll >> 3 & 0xe),
                    composerImpl);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TapeImageButtonCallback(modifier, iconRes, pressedIconRes, vibrator, onStateChange, changed));
        }
    }

    /**
     * Draws one painter filling its parent; visibility goes through a graphicsLayer block built
     * from isVisible and rebuilt only when isVisible changes, so both images stay in the layout.
     */
    public static final void showIcon(boolean isVisible, AsyncImagePainter icon, Composer composer) {
        Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        boolean visibilityChanged = composer.changed(isVisible);
        Object alphaBlock = composer.rememberedValue();
        if (visibilityChanged || alphaBlock == Composer.Companion.getEmpty()) {
            alphaBlock = new AlphaLambda(isVisible, 0);
            composer.updateRememberedValue(alphaBlock);
        }
        ImageKt.Image(icon, null, GraphicsLayerModifierKt.graphicsLayer(fillModifier, (Function1) alphaBlock), Alignment.Companion.getCenter(), abd.a.g, 0.0F, null, composer, 27704, 96);
    }

    /**
     * Generic sneaky throw: the cast to T is erased, so the original Throwable propagates
     * unwrapped and unchecked at compile time; the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
