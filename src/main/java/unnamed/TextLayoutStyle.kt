/*
 * Bundles the text, its spans and its paint and paragraph settings, and gives them value equality.
 * equals requires the exact runtime class and compares every constructor property. hashCode folds
 * each property into a running value through FloatHashCombiner, IntHashCombiner or ListHashUtil
 * with factor 31, counting a null brush as 0.
 */
package unnamed

import androidx.compose.ui.graphics.Brush

class TextLayoutStyle(val text:String,val spans:List<PathNode>,val colorArgb:Int,val background:Brush?,val outlineWidth:Float,val foreground:Brush?,val letterSpacing:Float,val lineHeight:Float,val alignment:Int,val maxLines:Int,val firstIndent:Float,val restIndent:Float,val spacingBefore:Float,val spacingAfter:Float):TextStyleBase() {
    override fun equals(other:Any?):Boolean=when{
        this===other->true
        // Comparing javaClass rather than using is means an instance of a subclass never equals a
        // TextLayoutStyle instance, in either direction.
        other==null||other.javaClass!=javaClass->false
        else->{
            other as TextLayoutStyle
            // Every constructor property takes part, and spans is compared as a List, element by
            // element in order.
            text==other.text &&
                background==other.background &&
                outlineWidth==other.outlineWidth &&
                foreground==other.foreground &&
                letterSpacing==other.letterSpacing &&
                lineHeight==other.lineHeight &&
                alignment==other.alignment &&
                maxLines==other.maxLines &&
                firstIndent==other.firstIndent &&
                restIndent==other.restIndent &&
                spacingBefore==other.spacingBefore &&
                spacingAfter==other.spacingAfter &&
                colorArgb==other.colorArgb &&
                spans==other.spans
        }
    }
    /**
     * The innermost value is the text hash times 31 combined with spans. Background, outlineWidth
     * and foreground are folded in next, then each outer call adds one more property, and
     * colorArgb is added last. Any property added to equals must also be added here, or equal
     * instances could hash differently.
     */
    override fun hashCode():Int= FloatHashCombiner.combine(
        spacingAfter,
        FloatHashCombiner.combine(
            spacingBefore,
            FloatHashCombiner.combine(
                restIndent,
                FloatHashCombiner.combine(
                    firstIndent,
                    IntHashCombiner.combine(
                        maxLines,
                        IntHashCombiner.combine(
                            alignment,
                            FloatHashCombiner.combine(
                                lineHeight,
                                FloatHashCombiner.combine(
                                    letterSpacing,
                                    (FloatHashCombiner.combine(
                                        outlineWidth,
                                        (ListHashUtil.combineHash(
                                            text.hashCode() * 31,
                                            spans,
                                            31
                                        ) + (background?.hashCode() ?: 0)) * 31,
                                        31
                                    ) + (foreground?.hashCode() ?: 0)) * 31,
                                    31
                                ),
                                31
                            ),
                            31
                        ),
                        31
                    ),
                    31
                ),
                31
            ),
            31
        ),
        31
    ) + colorArgb.hashCode()
}
