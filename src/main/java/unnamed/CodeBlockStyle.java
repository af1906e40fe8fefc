/*
 * Markdown style that fills a theme builder with colors, paddings, monospace code typefaces,
 * density-based sizes and heading scales. It also registers span providers for block and code
 * nodes that share its density, border color and corner radius.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;
import com.lorleto.prirelia.R;
import kotlin.collections.CollectionsKt;

public final class CodeBlockStyle extends SpanStyle {
    public final boolean hasStroke;
    public final float density;
    public final Context context;
    public final int backgroundColor;
    public final int borderColor;
    public final int paddingStart;
    public final int paddingEnd;
    public final float textScale;
    public final int cornerRadius;

    public CodeBlockStyle(boolean z, float f, Context context, int i, int i2, int i3, int i4, float f2, int i5) {
        this.hasStroke = z;
        this.density = f;
        this.context = context;
        this.backgroundColor = i;
        this.borderColor = i2;
        this.paddingStart = i3;
        this.paddingEnd = i4;
        this.textScale = f2;
        this.cornerRadius = i5;
    }

    @Override
    public final void applyTo(MarkdownTheme.Builder builder) {
        int paddingEnd = this.paddingEnd;
        int paddingStart = this.paddingStart;
        Context context = this.context;
        int strokeColor = context.getColor(R.color.app_stroke_active);
        // Stroke width is the density rounded, but never below 1: a density of 0.75 rounds to 1
        // and 2.6 gives 3. With hasStroke false, the builder's stroke fields are left untouched.
        if (this.hasStroke) {
            int width = BitUtils.roundToInt(this.density);
            builder.strokeWidth = width < 1 ? 1 : width;
            builder.strokeColor = strokeColor;
        }
        int backgroundColor = this.backgroundColor;
        builder.backgroundColor = backgroundColor;
        builder.borderColor = this.borderColor;
        // Spacing is four density units rounded, e.g. a density of 2.5 gives 10.
        builder.spacing = BitUtils.roundToInt(this.density * 4.0f);
        builder.paddingStart = paddingStart;
        builder.paddingEnd = paddingEnd;
        builder.secondaryBackgroundColor = backgroundColor;
        builder.secondaryPaddingEnd = paddingEnd;
        builder.codeBlockTypeface = builder.codeTypeface = Typeface.MONOSPACE;
        // Text sizes scale with the font-scaled density, so with scaledDensity 3 inline code text
        // is 42; block code uses textScale in place of 14.
        builder.codeTextSize = BitUtils.roundToInt(context.getResources().getDisplayMetrics().scaledDensity * 14.0f);
        builder.codeBlockTextSize = BitUtils.roundToInt(context.getResources().getDisplayMetrics().scaledDensity * this.textScale);
        builder.boldTypeface = Typeface.DEFAULT_BOLD;
        // Each int from the progression becomes a heading scale: 1 gives 1.375, 2 gives 1.1875 and
        // any other gives 1.0, so values 1 through 6 yield 1.375, 1.1875, 1.0, 1.0, 1.0, 1.0. The
        // iterator is cast to IntRangeIterator and to o7j, so it must be both.
        x7j intProgression = new NoteRepositoryHandle(1, 6, 1);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(intProgression, 10));
        Iterator it = intProgression.iterator();
        while (((IntRangeIterator)it).hasNext) {
            int iNextInt = ((o7j)it).nextInt();
            arrayList.add(Float.valueOf(iNextInt != 1 ? (iNextInt != 2 ? 1.0f : 1.1875f) : 1.375f));
        }
        builder.levelScales = CollectionsKt.toList(arrayList);
        builder.dividerSize = 0;
    }

    @Override
    public final void configure(MarkdownSpans.Builder builder) {
        builder.put(BlockNode.class, new BlockSpanProvider(this.density));
        builder.put(CodeNode.class, new StyledSpanProvider(this.density, this.borderColor, this.cornerRadius));
    }
}
