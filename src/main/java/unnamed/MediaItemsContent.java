/*
 * Renders a list of note media items (images and audio clips) into a Compose layout sized from a
 * drawer state, choosing the layout by item count. One item fills a centered box, two items
 * overlap as tilted cards, and three or more show the first three as a pile with fixed z-order.
 * Each card is an explicitly built layout node, and its click action is a remembered lambda
 * wrapping the optional item callback. Group keys, remembered slots and node start/end calls must
 * stay in the same order and stay balanced on every recomposition, or the composer's slot table
 * goes out of step.
 */
package unnamed;


import coil3.compose.AsyncImagePainter;

import java.util.Date;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;

/**
 * Used as a composable lambda taking the drawer state, the composer and the changed-flag int, and
 * always returning Unit.
 */
public final class MediaItemsContent implements Function3 {
    /**
     * Elements are cast to NoteItem when read; only the size and the first three positions are
     * ever read.
     */
    public final List items;
    /**
     * May be null, in which case no click lambdas are remembered and every card gets a null click
     * action.
     */
    public final Function1 onItemClick;

    public MediaItemsContent(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped because of the Function3 contract, so their order is fixed:
        // state, composer, flags.
        DrawerLayoutState DrawerLayout = (DrawerLayoutState) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The same size limit is passed to every painter created below, so all images load under
        // one cap.
        AnalyticsKeys maxImageSize = ChatMediaKt.maxImageSize;
        // When the caller left the state's change bits unset, they are filled here: 4 if the state
        // instance changed, 2 if not. For example, flags 0 with a new state become 4.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(DrawerLayout) ? 4 : 2;
        }
        // Skips the body only when the masked flags equal 18, meaning the state was reported
        // unchanged (2) together with bit 16. With flags 4, 4 & 19 is 4, not 18, so the body runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Density from the composition is used only to turn the drawer's pixel size into dp,
            // so the offset math below works in dp.
            Density DefaultDensity = (Density) composer.consume(CompositionLocals.LocalDensity);
            // toDp divides by density: a width of 900 px at density 3 gives 300 dp.
            float DrawerLayout2 = DefaultDensity.toDp(DrawerLayout.width());
            float DrawerLayout3 = DefaultDensity.toDp(DrawerLayout.height());
            List list = this.items;
            // An empty list still opens and closes its own group so the slot table has the same
            // shape as the other branches, but no node is emitted.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-666958698);
                composer.endReplaceGroup();
            } else {
                // The size picks one of three layouts; each keeps its own replace-group key so
                // switching between them replaces the old content.
                int size = list.size();
                Modifier DrawerLayout4 = Modifier.Companion.Companion;
                Function1 singleParamCallback = this.onItemClick;
                Alignment center2 = Alignment.Companion.getCenter();
                Alignment topStart = Alignment.Companion.getTopStart();
                // Sentinel returned by rememberedValue for a slot never written; each remember
                // step compares against it to decide whether to create its value.
                Object emptySlot = Composer.Companion.getEmpty();
                // Shared by several branches as the click action of the last card built. It stays
                // null on any path where the callback is null, so a card with no callback gets no
                // click action.
                Function0 scaleClick = null;
                if (size == 1) {
                    // A single item fills the available width
                    composer.startReplaceGroup(-666883554);
                    // Box layout that centers its child without forcing its minimum constraints
                    // onto it.
                    MeasurePolicy size2 = BoxKt.maybeCachedBoxMeasurePolicy(center2, false);
                    // The 64-bit composite key hash is folded to an int with Long.hashCode before
                    // it is stored on the node.
                    int value = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap size3 = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifiers against this composer before the chain is
                    // stored on the node; the box fills all available space.
                    Modifier width = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxSize(DrawerLayout4, 1.0f));
                    Function0 size4 = ComposeUiNode.Companion.getConstructor();
                    // Nodes here can only be built by the UI applier; any other applier ends
                    // composition with an error, and the throw after it is never reached.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    }
                    // When inserting, a new node is created from the constructor; on recomposition
                    // the existing node is reused. Either way, the matching endNode must follow
                    // after the children.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(size4);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written in a fixed order;
                    // NodeUpdater.set writes only when the value differs from the stored one.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), size2);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), size3);
                    Integer values = value;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), values);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), width);
                    // CollectionsKt.first is safe here because the empty case was handled earlier.
                    NoteItem item = (NoteItem) CollectionsKt.first(list);
                    if (item instanceof NoteItem.ImageItem) {
                        composer.startReplaceGroup(-1605450414);
                        NoteItem.ImageItem imageItem = (NoteItem.ImageItem) item;
                        // The painter is remembered inside this image-only group, so switching the
                        // item to audio drops it with the group.
                        AsyncImagePainter size5 = SettingsComposablesKt.rememberCachedPainter(imageItem.getUri(), maxImageSize, composer, 0);
                        // A null callback opens a group with no remembered slot; the shared
                        // endReplaceGroup below closes it, so both branches stay balanced.
                        if (singleParamCallback == null) {
                            composer.startReplaceGroup(-1605228269);
                        } else {
                            composer.startReplaceGroup(-1605216240);
                            // The lambda is rebuilt when either the callback instance or the item
                            // changed, so a click never goes to a stale item.
                            boolean centerHorizontally = composer.changedInstance(singleParamCallback) | composer.changed(item);
                            Object height2 = composer.rememberedValue();
                            // Rebuilt also when the slot is empty, which covers the first
                            // composition of this group.
                            if (centerHorizontally || height2 == emptySlot) {
                                height2 = new ImageItemClick(singleParamCallback, imageItem);
                                composer.updateRememberedValue(height2);
                            }
                            scaleClick = (Function0) height2;
                        }
                        // Closes whichever of the two callback groups was opened above.
                        composer.endReplaceGroup();
                        // scaleClick is null here when no callback exists, because nothing earlier
                        // on this path sets it.
                        ChatMediaKt.AspectRatioImage(size5, scaleClick, composer);
                        composer.endReplaceGroup();
                    } else {
                        if (item instanceof NoteItem.AudioItem) {
                            composer.startReplaceGroup(-1605045647);
                            // The audio card gets a fixed width of 180 dp, inside the full-size
                            // centered outer box.
                            Modifier heightIn = ComposeUnits.width(DrawerLayout4, 180.0f);
                            MeasurePolicy col = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                            int value2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap size6 = composer.getCurrentCompositionLocalMap();
                            Modifier then = ComposedModifierKt.materializeModifier(composer, heightIn);
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposerUtils.failInvalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(size4);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), col);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), size6);
                            // Sets the key hash and runs the deactivated-node assertion in one
                            // call, the same work the outer node does in two calls.
                            NodeUpdater.setKeyHash(value2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), then);
                            NoteItem.AudioItem audioItem = (NoteItem.AudioItem) item;
                            String title = audioItem.getTitle();
                            Date updateDate = audioItem.getUpdateDate();
                            long size7 = audioItem.getDuration();
                            // Same null or remembered click pattern as the image case, with its
                            // own group keys and AudioItemClick as the wrapper.
                            if (singleParamCallback == null) {
                                composer.startReplaceGroup(1331945321);
                            } else {
                                composer.startReplaceGroup(1331957598);
                                boolean centerHorizontally2 = composer.changedInstance(singleParamCallback) | composer.changed(item);
                                Object scaleClick1 = composer.rememberedValue();
                                if (centerHorizontally2 || scaleClick1 == emptySlot) {
                                    scaleClick1 = new AudioItemClick(singleParamCallback, audioItem);
                                    composer.updateRememberedValue(scaleClick1);
                                }
                                scaleClick = (Function0) scaleClick1;
                            }
                            composer.endReplaceGroup();
                            // Title, update date and duration go to the card text; the final 0 is
                            // the changed-flags argument.
                            CardComponentsKt.DateText(title, updateDate, size7, scaleClick, composer, 0);
                            // Closes the 180 dp audio box; the outer box is closed separately
                            // after the type groups.
                            composer.endNode();
                        } else {
                            // Items that are neither image nor audio emit nothing, leaving the
                            // full-size box empty.
                            composer.startReplaceGroup(-1636721416);
                        }
                        composer.endReplaceGroup();
                    }
                    // Closes the full-size box opened for the single item, on every item-type
                    // path.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    int size8 = list.size();
                    // Shared instance whose transform places each card inside the outer box with
                    // the alignment passed to it.
                    DefaultSessionFactory boxScope = DefaultSessionFactory.instance;
                    Alignment bottomEnd = Alignment.Companion.getBottomEnd();
                    Alignment bottomStart = Alignment.Companion.getBottomStart();
                    if (size8 == 2) {
                        // Two items overlap, each tilted to its own side
                        composer.startReplaceGroup(-665522964);
                        // Exactly two items here, so both indices exist.
                        NoteItem item2 = (NoteItem) list.get(0);
                        NoteItem item3 = (NoteItem) list.get(1);
                        AsyncImagePainter firstPainter;
                        if (item2 instanceof NoteItem.ImageItem) {
                            composer.startReplaceGroup(-665546214);
                            // A painter is made only for image items; for any other type it stays
                            // null, which later routes that item to the audio or empty branch.
                            firstPainter = SettingsComposablesKt.rememberCachedPainter(((NoteItem.ImageItem) item2).getUri(), maxImageSize, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-665440195);
                            composer.endReplaceGroup();
                            firstPainter = null;
                        }
                        AsyncImagePainter secondPainter;
                        if (item3 instanceof NoteItem.ImageItem) {
                            composer.startReplaceGroup(-665363686);
                            secondPainter = SettingsComposablesKt.rememberCachedPainter(((NoteItem.ImageItem) item3).getUri(), maxImageSize, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-665257667);
                            composer.endReplaceGroup();
                            secondPainter = null;
                        }
                        // Both tall flags are remembered once with no keys, so the same state
                        // objects survive recomposition and can be read by the layer lambdas built
                        // later.
                        Object p = composer.rememberedValue();
                        if (p == emptySlot) {
                            p = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(p);
                        }
                        MutableState firstIsTall = (MutableState) p;
                        Object thickness = composer.rememberedValue();
                        if (thickness == emptySlot) {
                            thickness = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(thickness);
                        }
                        MutableState secondIsTall = (MutableState) thickness;
                        // Offsets scale with the drawer size: a 500 dp tall, 300 dp wide area
                        // gives a height shift of 20 dp and a width shift of 36 dp.
                        float heightShift = DrawerLayout3 * 0.04f;
                        float widthShift = DrawerLayout2 * 0.12f;
                        Object maxDimension = composer.rememberedValue();
                        if (maxDimension == emptySlot) {
                            // Created once and never rebuilt, since it is remembered with no keys.
                            maxDimension = new ZeroOffsetLambda();
                            composer.updateRememberedValue(maxDimension);
                        }
                        // The layer block is applied before fillMaxSize in the chain, so it acts
                        // on the whole full-size pile.
                        Modifier height3 = SizeKt.fillMaxSize(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) maxDimension), 1.0f);
                        MeasurePolicy size9 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int integer = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap modifier = composer.getCurrentCompositionLocalMap();
                        Modifier decay = ComposedModifierKt.materializeModifier(composer, height3);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposerUtils.failInvalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), size9);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modifier);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(integer));
                        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), decay);
                        // Defaults to -1 so the second card counts as tall while its size is
                        // unknown, the same rule as the first card's ratio.
                        float secondRatio = -1.0f;
                        if (firstPainter != null) {
                            composer.startReplaceGroup(210044360);
                            // The packed long holds two floats, the upper 32 bits over the lower
                            // 32 bits.
                            long offset = firstPainter.i();
                            float f = -1.0f;
                            // Width-to-height ratio, or -1 while the intrinsic size is unspecified
                            if (offset != 9205357640488583168L) {
                                offset = firstPainter.i();
                                // For example, an intrinsic size of 900 by 1600 packs to two
                                // floats, giving 900 / 1600 = 0.5625.
                                f = Float.intBitsToFloat((int) (offset >> 32)) / Float.intBitsToFloat((int) (offset & 4294967295L));
                            }
                            // Only a ratio strictly below 0.5625 counts as tall: 0.5625 stays
                            // false, while 900 / 2000 = 0.45 sets true. An unknown size gives -1,
                            // which also sets true.
                            firstIsTall.setValue(Boolean.valueOf(f < 0.5625f));
                            // Keyed only on widthShift; the two state objects are remembered and
                            // never replaced, so they do not need to be keys.
                            boolean padding = composer.changed(widthShift);
                            Object baseline = composer.rememberedValue();
                            if (padding || baseline == emptySlot) {
                                baseline = new ConditionalMarginApplier(widthShift, firstIsTall, secondIsTall);
                                composer.updateRememberedValue(baseline);
                            }
                            // The first card gets its layer block, a -5 degree tilt and z-index 1
                            // so it draws above the second card. It is then sized to 80% of the
                            // box, clipped to 8 dp rounded corners and placed bottom-start.
                            // Modifier order matters: the tilt applies to the already clipped
                            // card.
                            Modifier shape = boxScope.transform(ClipKt.clip(SizeKt.fillMaxSize(ZIndexModifier.zIndex(RotationModifier.rotate(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) baseline), -5.0f), 1.0f), 0.8f), ComposeUnits.roundedCornerShape(8.0f)), bottomStart);
                            MeasurePolicy cyan = BoxKt.maybeCachedBoxMeasurePolicy(bottomStart, false);
                            int left = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap size10 = composer.getCurrentCompositionLocalMap();
                            Modifier row = ComposedModifierKt.materializeModifier(composer, shape);
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposerUtils.failInvalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cyan);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), size10);
                            NodeUpdater.setKeyHash(left, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), row);
                            Function0 firstClick;
                            // Kept separate from scaleClick, so the first card's action can never
                            // reach the second card.
                            if (singleParamCallback == null) {
                                composer.startReplaceGroup(-144196653);
                                composer.endReplaceGroup();
                                firstClick = null;
                            } else {
                                composer.startReplaceGroup(-144184314);
                                boolean centerHorizontally3 = composer.changedInstance(singleParamCallback) | composer.changed(item2);
                                Object divisionTimeMs = composer.rememberedValue();
                                if (centerHorizontally3 || divisionTimeMs == emptySlot) {
                                    divisionTimeMs = new ImageItemClick2(singleParamCallback, item2);
                                    composer.updateRememberedValue(divisionTimeMs);
                                }
                                firstClick = (Function0) divisionTimeMs;
                                composer.endReplaceGroup();
                            }
                            // Closes the first card's node and then its replace group, in that
                            // order.
                            ChatMediaKt.AspectRatioImage(firstPainter, firstClick, composer);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Reached when the first item has no painter; an audio item becomes a
                            // 172 dp wide card tilted -5 degrees with z-index 1.
                            if (item2 instanceof NoteItem.AudioItem) {
                                composer.startReplaceGroup(211266721);
                                // Unlike the image card, the audio card has no layer block and no
                                // clip.
                                Modifier horizontal = boxScope.transform(ComposeUnits.width(ZIndexModifier.zIndex(RotationModifier.rotate(DrawerLayout4, -5.0f), 1.0f), 172.0f), bottomStart);
                                MeasurePolicy columnMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                int size11 = Long.hashCode(composer.getCompositeKeyHashCode());
                                androidx.compose.runtime.CompositionLocalMap height5 = composer.getCurrentCompositionLocalMap();
                                Modifier personality = ComposedModifierKt.materializeModifier(composer, horizontal);
                                if (!(composer.getApplier() instanceof Applier)) {
                                    ComposerUtils.failInvalidApplier();
                                    throw null;
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), height5);
                                NodeUpdater.setKeyHash(size11, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), personality);
                                NoteItem.AudioItem audioItem2 = (NoteItem.AudioItem) item2;
                                String title2 = audioItem2.getTitle();
                                long size12 = audioItem2.getDuration();
                                Date updateDate2 = audioItem2.getUpdateDate();
                                Function0 firstClick;
                                if (singleParamCallback == null) {
                                    composer.startReplaceGroup(-1147528534);
                                    composer.endReplaceGroup();
                                    firstClick = null;
                                } else {
                                    composer.startReplaceGroup(-1147516195);
                                    boolean centerHorizontally4 = composer.changedInstance(singleParamCallback) | composer.changed(item2);
                                    Object timestamp = composer.rememberedValue();
                                    if (centerHorizontally4 || timestamp == emptySlot) {
                                        timestamp = new AudioItemClick2(singleParamCallback, audioItem2);
                                        composer.updateRememberedValue(timestamp);
                                    }
                                    firstClick = (Function0) timestamp;
                                    composer.endReplaceGroup();
                                }
                                CardComponentsKt.DateText(title2, updateDate2, size12, firstClick, composer, 0);
                                composer.endNode();
                            } else {
                                // Any other item type emits nothing in the first card slot.
                                composer.startReplaceGroup(176723545);
                            }
                            composer.endReplaceGroup();
                        }
                        // Same ratio and tall-flag logic as the first card, now writing
                        // secondIsTall.
                        if (secondPainter != null) {
                            composer.startReplaceGroup(212017200);
                            // The size is read again after the sentinel check, so the ratio is
                            // computed only from a known size.
                            if (secondPainter.i() != 9205357640488583168L) {
                                long playheadPosition = secondPainter.i();
                                secondRatio = Float.intBitsToFloat((int) (playheadPosition >> 32)) / Float.intBitsToFloat((int) (playheadPosition & 4294967295L));
                            }
                            secondIsTall.setValue(Boolean.valueOf(secondRatio < 0.5625f));
                            // Rebuilt when the painter instance or either shift changes, since the
                            // slide lambda captures all three along with both tall flags.
                            boolean padding3 = composer.changedInstance(secondPainter) | composer.changed(heightShift) | composer.changed(widthShift);
                            Object footerText = composer.rememberedValue();
                            if (padding3 || footerText == emptySlot) {
                                footerText = new ImagePainterSlideLambda(secondPainter, heightShift, widthShift, firstIsTall, secondIsTall);
                                composer.updateRememberedValue(footerText);
                            }
                            // The second card tilts +4 degrees and sets no z-index, so the first
                            // card's z-index 1 keeps it on top. It is placed bottom-end.
                            Modifier shape3 = boxScope.transform(ClipKt.clip(SizeKt.fillMaxSize(RotationModifier.rotate(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) footerText), 4.0f), 0.8f), ComposeUnits.roundedCornerShape(8.0f)), bottomEnd);
                            MeasurePolicy cyan2 = BoxKt.maybeCachedBoxMeasurePolicy(bottomEnd, false);
                            int left2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap modifier2 = composer.getCurrentCompositionLocalMap();
                            Modifier row2 = ComposedModifierKt.materializeModifier(composer, shape3);
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposerUtils.failInvalidApplier();
                                throw null;
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cyan2);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modifier2);
                            NodeUpdater.setKeyHash(left2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), row2);
                            // scaleClick is still null here because nothing earlier in the
                            // two-item path assigns it, so a missing callback leaves this card
                            // without a click action.
                            if (singleParamCallback == null) {
                                composer.startReplaceGroup(-549023044);
                            } else {
                                composer.startReplaceGroup(-549010705);
                                boolean centerHorizontally5 = composer.changedInstance(singleParamCallback) | composer.changed(item3);
                                Object onNext = composer.rememberedValue();
                                if (centerHorizontally5 || onNext == emptySlot) {
                                    onNext = new SecondItemClick(singleParamCallback, item3);
                                    composer.updateRememberedValue(onNext);
                                }
                                scaleClick = (Function0) onNext;
                            }
                            composer.endReplaceGroup();
                            ChatMediaKt.AspectRatioImage(secondPainter, scaleClick, composer);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Fallback for a second item without a painter: audio becomes a 172 dp
                            // card tilted +4 degrees, placed bottom-end.
                            if (item3 instanceof NoteItem.AudioItem) {
                                composer.startReplaceGroup(213357888);
                                // Only the height shift feeds this card's offset layer, so only
                                // that value is a key.
                                boolean tickMillis = composer.changed(heightShift);
                                Object onPrevious = composer.rememberedValue();
                                if (tickMillis || onPrevious == emptySlot) {
                                    onPrevious = new OffsetLambda(heightShift);
                                    composer.updateRememberedValue(onPrevious);
                                }
                                // Width is applied after the rotation in the chain, so the 172 dp
                                // card is rotated as a whole.
                                Modifier end = boxScope.transform(ComposeUnits.width(RotationModifier.rotate(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) onPrevious), 4.0f), 172.0f), bottomEnd);
                                MeasurePolicy size13 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                                int lerp = Long.hashCode(composer.getCompositeKeyHashCode());
                                androidx.compose.runtime.CompositionLocalMap scale = composer.getCurrentCompositionLocalMap();
                                Modifier strokeWidth = ComposedModifierKt.materializeModifier(composer, end);
                                if (!(composer.getApplier() instanceof Applier)) {
                                    ComposerUtils.failInvalidApplier();
                                    throw null;
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), size13);
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), scale);
                                NodeUpdater.setKeyHash(lerp, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), strokeWidth);
                                NoteItem.AudioItem audioItem3 = (NoteItem.AudioItem) item3;
                                String title3 = audioItem3.getTitle();
                                long size14 = audioItem3.getDuration();
                                Date updateDate3 = audioItem3.getUpdateDate();
                                if (singleParamCallback == null) {
                                    composer.startReplaceGroup(1505259475);
                                } else {
                                    composer.startReplaceGroup(1505271814);
                                    boolean centerHorizontally6 = composer.changedInstance(singleParamCallback) | composer.changed(item3);
                                    Object clickAction = composer.rememberedValue();
                                    if (centerHorizontally6 || clickAction == emptySlot) {
                                        // Wraps the callback and the audio item; it is rebuilt
                                        // under the same keys as the other click actions.
                                        clickAction = new AudioItemClickRunnable(1, singleParamCallback, audioItem3);
                                        composer.updateRememberedValue(clickAction);
                                    }
                                    scaleClick = (Function0) clickAction;
                                }
                                composer.endReplaceGroup();
                                CardComponentsKt.DateText(title3, updateDate3, size14, scaleClick, composer, 0);
                                composer.endNode();
                            } else {
                                composer.startReplaceGroup(176723545);
                            }
                            composer.endReplaceGroup();
                        }
                        // Closes the full-size outer box after both cards, whatever their types.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Three or more items: the first three are stacked as a pile
                        composer.startReplaceGroup(-660314685);
                        // Pile offsets: 4% and 12% of the height in dp for the first two cards. f3
                        // is 4% of the height in dp as well.
                        float niceIncrement2 = DrawerLayout3 * 0.04f;
                        // With a drawer height of 500 dp these give 20 dp, 60 dp and 20 dp.
                        float f2 = DrawerLayout3 * 0.12f;
                        float f3 = DrawerLayout3 * 0.04f;
                        // The outer layer lambda captures the height in dp, so it is rebuilt
                        // whenever the height changes.
                        boolean decimalFormat = composer.changed(DrawerLayout3);
                        Object secondaryText = composer.rememberedValue();
                        if (decimalFormat || secondaryText == emptySlot) {
                            secondaryText = new SheetOffsetAction(DrawerLayout3);
                            composer.updateRememberedValue(secondaryText);
                        }
                        // The pile's outer box fills the area, with the height-based layer applied
                        // before sizing.
                        Modifier height7 = SizeKt.fillMaxSize(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) secondaryText), 1.0f);
                        MeasurePolicy templateHost = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int maxSize = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap gradient = composer.getCurrentCompositionLocalMap();
                        Modifier verticallyScrollable = ComposedModifierKt.materializeModifier(composer, height7);
                        Function0 keyProgress = ComposeUiNode.Companion.getConstructor();
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposerUtils.failInvalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(keyProgress);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), templateHost);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), gradient);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(maxSize));
                        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), verticallyScrollable);
                        // Only the first three items are read, so a list of ten renders the same
                        // pile as a list of three.
                        NoteItem firstItem = (NoteItem) list.get(0);
                        NoteItem item4 = (NoteItem) list.get(1);
                        NoteItem item5 = (NoteItem) list.get(2);
                        // The first card's offset lambda depends only on the 4% height shift, so
                        // that value is its only key.
                        boolean horizontal3 = composer.changed(niceIncrement2);
                        Object value3 = composer.rememberedValue();
                        if (horizontal3 || value3 == emptySlot) {
                            value3 = new OffsetXLambda(niceIncrement2);
                            composer.updateRememberedValue(value3);
                        }
                        // z-index 2 puts the first card above both others, and the -5 degree tilt
                        // fans it to the left.
                        Modifier firstBase = ZIndexModifier.zIndex(RotationModifier.rotate(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) value3), -5.0f), 2.0f);
                        // Image cards take 68% of the height and are made square: in a 500 dp tall
                        // box that is about 340 by 340 dp. Other items keep their natural size.
                        // All are placed bottom-start.
                        Modifier weight = boxScope.transform(firstItem instanceof NoteItem.ImageItem
                                ? AspectRatioModifier.aspectRatio(SizeKt.fillMaxHeight(firstBase, 0.68f), 1.0f) : firstBase, bottomStart);
                        // The card's content is centered vertically at the start edge of its own
                        // box.
                        MeasurePolicy weight2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                        int gridSize = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap currentPosition = composer.getCurrentCompositionLocalMap();
                        Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, weight);
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposerUtils.failInvalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(keyProgress);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), weight2);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentPosition);
                        NodeUpdater.setKeyHash(gridSize, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier3);
                        Function0 firstClick;
                        if (singleParamCallback == null) {
                            composer.startReplaceGroup(-1629548019);
                            composer.endReplaceGroup();
                            firstClick = null;
                        } else {
                            composer.startReplaceGroup(-1629535928);
                            boolean centerHorizontally7 = composer.changedInstance(singleParamCallback) | composer.changed(firstItem);
                            Object firstAction = composer.rememberedValue();
                            if (centerHorizontally7 || firstAction == emptySlot) {
                                // Wraps the callback with firstItem whatever its type; the same
                                // key pattern applies as elsewhere.
                                firstAction = new ImageItemClickAction(singleParamCallback, firstItem);
                                composer.updateRememberedValue(firstAction);
                            }
                            firstClick = (Function0) firstAction;
                            composer.endReplaceGroup();
                        }
                        // Unlike the one- and two-item layouts, the pile hands any item type to
                        // AttachmentPreview instead of branching on image versus audio here.
                        ChatMediaKt.AttachmentPreview(firstItem, firstClick, composer);
                        // Closes the first card before the second starts, so the cards are
                        // siblings inside the pile box and not nested.
                        composer.endNode();
                        boolean secondaryText2 = composer.changed(f2);
                        Object endIcon = composer.rememberedValue();
                        if (secondaryText2 || endIcon == emptySlot) {
                            endIcon = new NegativeOffsetAction(f2);
                            composer.updateRememberedValue(endIcon);
                        }
                        // The middle card has z-index 1, between the first card (2) and the third
                        // (0), and it gets the 12% height shift through its layer lambda.
                        Modifier secondBase = ZIndexModifier.zIndex(GraphicsLayerKt.graphicsLayer(DrawerLayout4, (Function1) endIcon), 1.0f);
                        Modifier weight3 = boxScope.transform(item4 instanceof NoteItem.ImageItem
                                ? AspectRatioModifier.aspectRatio(SizeKt.fillMaxHeight(secondBase, 0.68f), 1.0f) : secondBase, Alignment.Companion.getBottomCenter());
                        MeasurePolicy weight4 = BoxKt.maybeCachedBoxMeasurePolicy(center2, false);
                        int bottom = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap then4 = composer.getCurrentCompositionLocalMap();
                        Modifier step = ComposedModifierKt.materializeModifier(composer, weight3);
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposerUtils.failInvalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(keyProgress);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), weight4);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), then4);
                        NodeUpdater.setKeyHash(bottom, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), step);
                        Function0 secondClick;
                        if (singleParamCallback == null) {
                            composer.startReplaceGroup(1777332918);
                            composer.endReplaceGroup();
                            secondClick = null;
                        } else {
                            composer.startReplaceGroup(1777345009);
                            boolean centerHorizontally8 = composer.changedInstance(singleParamCallback) | composer.changed(item4);
                            Object secondAction = composer.rememberedValue();
                            if (centerHorizontally8 || secondAction == emptySlot) {
                                // Wraps the callback with item4; the leading 0 is passed as given.
                                secondAction = new ImageItemClickAction2(0, singleParamCallback, item4);
                                composer.updateRememberedValue(secondAction);
                            }
                            secondClick = (Function0) secondAction;
                            composer.endReplaceGroup();
                        }
                        // secondClick is a separate variable, so the third card's null case cannot
                        // pick up this action.
                        ChatMediaKt.AttachmentPreview(item4, secondClick, composer);
                        composer.endNode();
                        // The third card tilts +3 degrees and sets no z-index, so it draws beneath
                        // the other two.
                        Modifier thirdBase = RotationModifier.rotate(DrawerLayout4, 3.0f);
                        // An image third card gets the same 68% square sizing, while any other
                        // type is lifted by the height shift instead, for example 20 dp on a 500
                        // dp tall area. It is placed bottom-end.
                        Modifier weight5 = boxScope.transform(item5 instanceof NoteItem.ImageItem
                                ? AspectRatioModifier.aspectRatio(SizeKt.fillMaxHeight(thirdBase, 0.68f), 1.0f)
                                : OffsetModifiers.offset(thirdBase, 0.0f, -f3, 1), bottomEnd);
                        // The card's content is centered vertically at the end edge of its own
                        // box.
                        MeasurePolicy ascent = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
                        int leadingIconSize = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap height9 = composer.getCurrentCompositionLocalMap();
                        Modifier viewVisible = ComposedModifierKt.materializeModifier(composer, weight5);
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposerUtils.failInvalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(keyProgress);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), ascent);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), height9);
                        NodeUpdater.setKeyHash(leadingIconSize, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), viewVisible);
                        // scaleClick is still null on this path because only this block assigns it
                        // in the pile branch.
                        if (singleParamCallback == null) {
                            composer.startReplaceGroup(-1316493035);
                        } else {
                            composer.startReplaceGroup(-1316480944);
                            boolean centerHorizontally9 = composer.changedInstance(singleParamCallback) | composer.changed(item5);
                            Object action = composer.rememberedValue();
                            if (centerHorizontally9 || action == emptySlot) {
                                action = new InvokeAction(singleParamCallback, item5);
                                composer.updateRememberedValue(action);
                            }
                            scaleClick = (Function0) action;
                        }
                        composer.endReplaceGroup();
                        ChatMediaKt.AttachmentPreview(item5, scaleClick, composer);
                        // The first endNode closes the third card and the second closes the pile's
                        // outer box, matching the two nodes still open.
                        composer.endNode();
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
            }
        } else {
            // The flags showed nothing changed, so the composer keeps the previous content of this
            // whole group.
            composer.skipToGroupEnd();
        }
        // Always Unit; the output is the nodes emitted into the composer, not a return value.
        return Unit.INSTANCE;
    }
}
