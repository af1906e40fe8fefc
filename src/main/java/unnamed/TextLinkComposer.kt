/*
 * Turns the link ranges of a rich text into interactive Compose boxes. Construction runs every
 * range through a LinkRangeMapper and keeps the rebuilt text in annotatedText; drawLinks then
 * places one clickable, hoverable box per non-empty link, with a click handler built from the
 * range and the consumed UriOpener. For links carrying styles it starts an interaction observer
 * and passes a LinkStyleAnnotator to linkEffect, which keys a disposable effect on the observed
 * flags and styles. clipToLayout cuts a range to the end of a layout's text.
 */
package unnamed

import java.util.ArrayList
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectResult

class TextLinkComposer(initialText: RichText) {

    /**
     * Disposable result whose dispose removes its callback from the owning composer's callbacks
     * list.
     */
    class LinkDisposable(
        private val outer: TextLinkComposer,
        private val callback: (AnnotatorScope) -> Unit
    ) : DisposableEffectResult {
        override fun dispose() {
            outer.callbacks.remove(callback)
        }
    }

    val linkState: MutableState<LayoutResult?> =
        FlowBuilder.mutableStateOf(null)

    var annotatedText: RichText

    val callbacks: MutableItemList<(AnnotatorScope) -> Unit>

    init {
        // Expand every range of the text through the mapper and rebuild the text from the result
        val rangeMapper = LinkRangeMapper()
        val builder = RichText.Builder(initialText)
        val ranges = builder.ranges
        val mapped = ArrayList<RichText.Builder.MutableRange>(ranges.size)
        for (index in 0 until ranges.size) {
            // One range may map to none, one or several, so two ranges mapping to 1 and 3 leave 4
            // in the builder, in source order.
            val expanded = rangeMapper.invoke(ranges[index].toRange(Int.MIN_VALUE)) as List<*>
            val converted = ArrayList<RichText.Builder.MutableRange>(expanded.size)
            for (innerIndex in 0 until expanded.size) {
                val range = expanded[innerIndex] as RichText.Range
                converted.add(RichText.Builder.MutableRange(range.start, range.end, range.item, range.tag))
            }
            mapped.addAll(converted)
        }
        ranges.clear()
        ranges.addAll(mapped)
        annotatedText = builder.toRichText()
        callbacks = MutableItemList()
    }

    /**
     * Composable that emits the link boxes; i holds the caller's change flags and is passed on
     * unchanged to LinksRecomposer.
     */
    fun drawLinks(i: Int, composer: Composer1) {
        val composerImpl = composer.startRestartGroup(1154651354)
        // 4 marks this as changed, 2 as unchanged: with i = 0, unchanged gives dirty = 2 and (2
        // and 3) = 2, so the group may be skipped; changed gives 4 and (4 and 3) = 0, so the body
        // runs.
        val dirty = (if (composerImpl.changed(this)) 4 else 2) or i
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val uriOpener = composerImpl.consume(CompositionLocals.localUriHandler) as UriOpener
            val text = annotatedText
            val annotations = text.linkAnnotations(text.text.length)
            for (index in 0 until annotations.size) {
                val annotated = annotations[index] as RichText.Range
                val start = annotated.start
                val item = annotated.item
                // One clickable box per non-empty link range
                if (start != annotated.end) {
                    composerImpl.startReplaceGroup(725478935)
                    // Remembered slots are read in call order, so the interaction source,
                    // semantics block and click handler must keep this order; the first two are
                    // created once.
                    var p = composerImpl.rememberedValue()
                    if (p === Composer1.Empty) {
                        p = MutableInteractionsImpl()
                        composerImpl.updateRememberedValue(p)
                    }
                    val mutableInteractionSource = p as MutableInteractions
                    val shapeBlock = LinkShapeBlock(this, annotated)
                    val linkGestureModifiers = GraphicsLayers.layer(Modifier, shapeBlock)
                    var semanticsBlock = composerImpl.rememberedValue()
                    if (semanticsBlock === Composer1.Empty) {
                        semanticsBlock = LinkSemantics()
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    val hoverModifier = HoverSupport.hoverable(
                        SemanticsModifiers.semantics(
                            linkGestureModifiers,
                            false,
                            semanticsBlock as (Any?) -> Unit
                        ).then(RangeModifierElement(RangeMeasureBlock(this, annotated))),
                        mutableInteractionSource
                    )
                    val pointerModifier = PointerHover.withIcon(hoverModifier, PointerIcons.hand)
                    // The click handler is rebuilt when this, the range or the UriOpener changes,
                    // so a click uses the current ones.
                    val handler = composerImpl.changed(this) or
                        composerImpl.changedInstance(annotated) or
                        composerImpl.changed(uriOpener)
                    var clickHandler = composerImpl.rememberedValue()
                    if (handler || clickHandler === Composer1.Empty) {
                        clickHandler = LinkClickHandler(this, annotated, uriOpener)
                        composerImpl.updateRememberedValue(clickHandler)
                    }
                    BoxLayout.box(
                        androidx.compose.foundation.b.c(
                            pointerModifier,
                            mutableInteractionSource,
                            clickHandler as () -> Unit
                        ),
                        composerImpl,
                        0
                    )
                    val linkAnnotation = item as TextLink
                    val style = linkAnnotation.linkStyles()
                    // Interaction tracking runs only when at least one of the four styles is set;
                    // the other branch opens an empty group under its own key.
                    if (style != null && (style.style != null || style.focusedStyle != null ||
                            style.hoveredStyle != null || style.pressedStyle != null)
                    ) {
                        composerImpl.startReplaceGroup(726303039)
                        var p2 = composerImpl.rememberedValue()
                        if (p2 === Composer1.Empty) {
                            p2 = LinkInteractionObserver(mutableInteractionSource)
                            composerImpl.updateRememberedValue(p2)
                        }
                        val observer = p2 as LinkInteractionObserver
                        var p3 = composerImpl.rememberedValue()
                        if (p3 === Composer1.Empty) {
                            // Created once; it collects the interaction source's interactions into
                            // an InteractionCollector given an empty buffer and the observer, and
                            // is launched keyed only by Unit.
                            val effect: suspend CoroutineScope.() -> Unit = {
                                val pending = InteractionBuffer<Any?>(null)
                                observer.interactionSource.interactions()
                                    .collect(InteractionCollector(pending, observer))
                            }
                            p3 = effect
                            composerImpl.updateRememberedValue(p3)
                        }
                        EmptyComposableHolder.launchedEffect(
                            composerImpl,
                            p3 as suspend CoroutineScope.() -> Unit,
                            Unit
                        )
                        val linkStyles = observer.stateFlags
                        val bits = observer.stateFlags
                        // Effect keys: the observed interaction state bits followed by the link's styles
                        val keys = arrayOf<Any?>(
                            (linkStyles.intValue and 2) != 0,
                            (bits.intValue and 1) != 0,
                            (bits.intValue and 4) != 0,
                            linkAnnotation.linkStyles()?.style,
                            linkAnnotation.linkStyles()?.focusedStyle,
                            linkAnnotation.linkStyles()?.hoveredStyle,
                            linkAnnotation.linkStyles()?.pressedStyle
                        )
                        // The annotator is rebuilt when this or the range changes and always gets
                        // the remembered observer.
                        val handler2 = composerImpl.changed(this) or composerImpl.changedInstance(annotated)
                        var p4 = composerImpl.rememberedValue()
                        if (handler2 || p4 === Composer1.Empty) {
                            p4 = LinkStyleAnnotator(this, annotated, observer)
                            composerImpl.updateRememberedValue(p4)
                        }
                        // (dirty shl 6) and 0x380 moves the flag for this into bits 7 to 9: dirty
                        // = 4 gives 256, dirty = 2 gives 128, so linkEffect skips its own check.
                        linkEffect(
                            keys,
                            p4 as (AnnotatorScope) -> Unit,
                            composerImpl,
                            (dirty shl 6) and 0x380
                        )
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(728331710)
                        composerImpl.endGroup(false)
                    }
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(728345598)
                    composerImpl.endGroup(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = LinksRecomposer(this, i)
        }
    }

    /**
     * Keeps block attached through a disposable effect keyed by block and every entry of keys;
     * bits 4 to 6 of i describe block and bits 7 to 9 describe this.
     */
    fun linkEffect(keys: Array<Any?>, block: (AnnotatorScope) -> Unit, composer: Composer1, i: Int) {
        val composerImpl = composer.startRestartGroup(-2083052099)
        // Flags the caller left empty are filled from the composer: 32 if block changed, else 16,
        // and likewise 256 or 128 for this.
        var dirty = if ((i and 0x30) == 0) {
            (if (composerImpl.changed(block)) 32 else 16) or i
        } else {
            i
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(this)) 256 else 128)
        }
        // Movable group keyed by the key count; a changed count or any changed key adds 4 to k,
        // and with none 2 is added below.
        composerImpl.startMovableGroup(-358306546, keys.size)
        var k = dirty or (if (composerImpl.changedInt(keys.size)) 4 else 0)
        for (key in keys) {
            k = k or (if (composerImpl.changed(key)) 4 else 0)
        }
        composerImpl.endGroup(false)
        if ((k and 0xe) == 0) {
            k = k or 2
        }
        // 0x93 picks bits 0, 1, 4 and 7, and 146 means keys, block and this unchanged. For i = 0
        // and no change, k = 146 and the effect may be skipped; one changed key gives k = 148,
        // masked to 144, so the body runs.
        if (composerImpl.shouldExecute((k and 0x93) != 146, k and 1)) {
            val keys2 = arrayOf<Any?>(block, *keys)
            // (k and 0x70) == 32 means block changed, so the remembered AnnotatorEffect is rebuilt
            // whenever this or block differs.
            val invalid = composerImpl.changed(this) or ((k and 0x70) == 32)
            var p = composerImpl.rememberedValue()
            if (invalid || p === Composer1.Empty) {
                p = AnnotatorEffect(this, block)
                composerImpl.updateRememberedValue(p)
            }
            EmptyComposableHolder.disposableEffect(
                keys2,
                p as (Any?) -> DisposableEffectResult,
                composerImpl
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = StyleEffectRecomposer(this, keys, block, i)
        }
    }

    companion object {
        /**
         * Clamps a range's end to the last line's end: with that end at 40, range 35..50 becomes
         * 35..40 and range 45..50 gives null.
         */
        @JvmStatic
        fun clipToLayout(range: RichText.Range, layout: LayoutResult): RichText.Range? {
            val paragraphs = layout.paragraphs
            val lineEnd: Int = paragraphs.lineEnd(paragraphs.lineCount - 1, false)
            if (range.start < lineEnd) {
                return range.copy(end = Math.min(range.end, lineEnd))
            }
            return null
        }
    }
}
