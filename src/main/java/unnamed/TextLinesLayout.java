/*
 * Rebuilds a LinearLayout's children from markdown text. It removes the old views, parses the
 * text, detaches each top-level node and renders each one into its own NoteTextView. Each view
 * gets the text style, click handling and search highlights before it is added with margins in dp.
 * Top-level bullet items that pass SummaryBullets.isBulletItem are placed in
 * SummaryBullets.weakItems before rendering and removed from it after their own render, whether it
 * succeeds or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorleto.prirelia.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class TextLinesLayout {
    /**
     * i is the text color, z makes text selectable, and i2 is the selection highlight color. str2
     * is a search query, f the text size, and f2 and f3 the added line spacing and its multiplier.
     * z2 drops the last item's bottom margin, and f4 adds extra bottom spacing to non-heading
     * items.
     */
    public static final void fillTextLines(LinearLayout linearLayout, Context context, String str, MarkdownRenderer renderer, int i, boolean z, int i2, String str2, Action0<Unit> onClick, TextStyleSpec styleSpec, float f, float f2, Action0<Unit> onLongClick, float f3, boolean z2, float f4) {
        linearLayout.getClass();
        context.getClass();
        str.getClass();
        renderer.getClass();
        View rootView = linearLayout.getRootView();
        ViewGroup rootGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        // With no separate ViewGroup root, the children are removed without changing focus
        // settings.
        if (rootGroup == null || rootGroup == linearLayout) {
            linearLayout.removeAllViews();
        } else {
            int descendantFocusability = rootGroup.getDescendantFocusability();
            // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, which stops descendants of the root
            // from taking focus while the children are removed. The finally block restores the old
            // setting even if removal throws.
            rootGroup.setDescendantFocusability(393216);
            try {
                linearLayout.removeAllViews();
                Unit unitValue = Unit.INSTANCE;
            } finally {
                rootGroup.setDescendantFocusability(descendantFocusability);
            }
        }
        MarkdownNode document = renderer.parse(str);
        document.getClass();
        RenderProp<Boolean> bulletProp = SummaryBullets.SUMMARY_BULLET;
        for (MarkdownNode child = document.firstChild; child != null; child = child.next) {
            if ((child instanceof BulletListItem) && SummaryBullets.isBulletItem((BulletListItem) child)) {
                ((Collection) SummaryBullets.weakItems).add(child);
            }
        }
        ArrayList arrayList = new ArrayList();
        MarkdownNode child2 = document.firstChild;
        while (child2 != null) {
            // next is read before unlink, so the walk can continue after the node is detached. All
            // nodes are collected first, and rendering happens afterwards.
            MarkdownNode next = child2.next;
            child2.unlink();
            arrayList.add(child2);
            child2 = next;
        }
        int i3 = 0;
        for (Object obj : arrayList) {
            int i4 = i3 + 1;
            // Guards against the index counter overflowing past Integer.MAX_VALUE.
            if (i3 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            MarkdownNode node = (MarkdownNode) obj;
            // Styled mode applies the typeface and gravity below and gives every item zero
            // margins.
            boolean z3 = styleSpec != null && styleSpec.styled;
            NoteTextView textView = new NoteTextView(context);
            textView.setTextSize(f);
            textView.setHorizontallyScrolling(false);
            textView.setBreakStrategy(0);
            if (z3) {
                // Bold uses sans-serif in style 1 (bold); otherwise sans-serif-medium in normal
                // style.
                textView.setTypeface((styleSpec == null || !styleSpec.bold) ? Typeface.create("sans-serif-medium", 0) : Typeface.create(Typeface.SANS_SERIF, 1));
                TextAlignment alignment = styleSpec != null ? styleSpec.alignment : null;
                // Gravity.START by default; ordinal 1 gives CENTER_HORIZONTAL (1) and ordinal 2
                // gives Gravity.END; 0x10 then adds vertical centering.
                int gravity = 8388611;
                if (alignment != null) {
                    switch (alignment.ordinal()) {
                        case 0:
                            break;
                        case 1:
                            gravity = 1;
                            break;
                        case 2:
                            gravity = 8388613;
                            break;
                        default:
                            UnreachableBranch.fail();
                            return;
                    }
                }
                textView.setGravity(gravity | 0x10);
            }
            textView.setLineSpacing(f2, f3);
            textView.setTextColor(i);
            textView.setTextIsSelectable(z);
            textView.setHighlightColor(i2);
            textView.setOnClickListener(new ActionClickListener(onClick));
            if (onLongClick != null) {
                textView.setOnLongClickListener(new LongClickForwarder(onLongClick));
            }
            // Only selectable text with a click action gets a touch forwarder, whose tap detector
            // uses the system touch slop and long-press timeout.
            if (z && onClick != null) {
                textView.setOnTouchListener(new TouchForwarder(new TapDetector(ViewConfiguration.get(context).getScaledTouchSlop(), ViewConfiguration.getLongPressTimeout())));
            }
            Rendering.Result rendered;
            try {
                rendered = renderer.render(node);
            } catch (Throwable th) {
                node.getClass();
                // A bullet that fails to render is removed from weakItems before the error is
                // rethrown, so the collection does not keep it.
                if (node instanceof BulletListItem) {
                    ((Collection) SummaryBullets.weakItems).remove(node);
                }
                throw th;
            }
            boolean isBullet = node instanceof BulletListItem;
            if (isBullet) {
                ((Collection) SummaryBullets.weakItems).remove(node);
            }
            renderer.setRendered(textView, rendered);
            // Highlighting runs only for a non-blank query, and it works on a copy of the rendered
            // text.
            if (str2 != null && !StringsKt.isBlank(str2)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText());
                FileConstants fileConstants = TranscriptionTextUtils.timestampPattern;
                String string = spannableStringBuilder.toString();
                string.getClass();
                Iterator it = ((Iterable) TranscriptionTextUtils.findMergedRanges(string, str2)).iterator();
                while (it.hasNext()) {
                    NoteRepositoryHandle range = (MergedRange) it.next();
                    // The range end is inclusive, hence end + 1. Flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannableStringBuilder.setSpan(new BackgroundColorSpan(textView.getContext().getColor(R.color.search_highlight_color)), range.start, range.end + 1, 33);
                }
                textView.setText(spannableStringBuilder);
            }
            int size = arrayList.size();
            Float f5 = Float.valueOf(0.0f);
            Pair pair;
            if (z3) {
                pair = new Pair(f5, f5);
            } else {
                boolean isHeading = node instanceof HeadingNode;
                // A level 1 heading gets 24 top and 12 bottom; other heading levels get 20 and 8;
                // every other node gets 0 and 12.
                Pair spacing = isHeading ? ((HeadingNode) node).level != 1 ? new Pair(Float.valueOf(20.0f), Float.valueOf(8.0f)) : new Pair(Float.valueOf(24.0f), Float.valueOf(12.0f)) : isBullet ? new Pair(f5, Float.valueOf(12.0f)) : new Pair(f5, Float.valueOf(12.0f));
                float top = ((Number) spacing.first).floatValue();
                float bottom = ((Number) spacing.second).floatValue();
                // The first item never gets a top margin.
                if (i3 == 0) {
                    top = 0.0f;
                }
                float bottomMargin = 0.0f;
                // With z2 set, the last item has no bottom margin. Otherwise a heading keeps its
                // bottom value and other nodes add f4: for a paragraph with f4 = 4, the bottom is
                // 16.
                if (!z2 || i3 != size - 1) {
                    bottomMargin = isHeading ? bottom : bottom + f4;
                }
                pair = new Pair(Float.valueOf(top), Float.valueOf(bottomMargin));
            }
            float fFloatValue3 = ((Number) pair.first).floatValue();
            float fFloatValue4 = ((Number) pair.second).floatValue();
            // Margins are in dp and are scaled by the display density. For example, 12 dp at
            // density 2.0 becomes 24 px.
            float f6 = context.getResources().getDisplayMetrics().density;
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = BitUtils.roundToInt(fFloatValue3 * f6);
            layoutParams.bottomMargin = BitUtils.roundToInt(fFloatValue4 * f6);
            Unit unitValue2 = Unit.INSTANCE;
            linearLayout.addView(textView, layoutParams);
            i3 = i4;
        }
    }
}
