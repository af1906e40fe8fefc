/*
 * Decides whether a list level sits under a summary bullet item and stores the answer as the
 * SUMMARY_BULLET flag in a style context. An item counts when its expression is a literal wrapped
 * once whose trimmed text starts with a bullet character, or when the item has been put into
 * weakItems. countListLevels separately measures how deeply a list level is nested.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.text.StringsKt;

public final class SummaryBullets {

    public static final FlagKey<Boolean> SUMMARY_BULLET = new FlagKey<>("summary-section-bullet");

    /**
     * Weak keys let entries disappear once an item is otherwise unreachable, and the synchronized
     * wrapper allows access from several threads.
     */
    public static final Set<ProgressStateBase> weakItems =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static final boolean isBulletItem(ProgressStateBase item) {
        LiteralExpression literalExpr;
        WrapperExpression wrapper = item.expression instanceof WrapperExpression ? (WrapperExpression) item.expression : null;
        if (wrapper == null) {
            return false;
        }
        if (wrapper.inner instanceof LiteralExpression) {
            literalExpr = (LiteralExpression) wrapper.inner;
        } else {
            literalExpr = null;
        }
        if (literalExpr == null) {
            return false;
        }
        return isBulletText(literalExpr.literal);
    }

    public static final void applyBulletFlag(StyleContext styleContext, ListLevel listLevel) {
        PropertyStore propertyStore = styleContext.store;
        Block block = listLevel.parent;
        ProgressStateBase block2 = null;
        // Climbs while the parents are items, list levels or indented nodes, and block2 ends as
        // the outermost item seen. For list → item A → list → item B → document, item B decides
        // the flag. A null parent also ends the climb.
        while (true) {
            if (!(block instanceof ProgressStateBase) && !(block instanceof ListLevel) && !(block instanceof IndentedNode)) {
                boolean z = block2 != null && (isBulletItem(block2) || weakItems.contains(block2));
                SUMMARY_BULLET.set(propertyStore, Boolean.valueOf(z));
                return;
            }
            if (block instanceof ProgressStateBase) {
                block2 = (ProgressStateBase) block;
            }
            block = block.parent;
        }
    }

    /**
     * Blank or empty text returns false; otherwise only the first non-blank character is checked
     * against a fixed character set.
     */
    public static final boolean isBulletText(String str) {
        Character ch;
        String trim = StringsKt.trim(str).toString();
        if (trim.length() == 0) {
            ch = null;
        } else {
            ch = Character.valueOf(trim.charAt(0));
        }
        if (ch == null) {
            return false;
        }
        return StringsKt.contains("", ch.charValue(), false);
    }

    /**
     * Counts list-level and indented ancestors all the way to the root, skipping items. listLevel
     * itself is not counted, so list → item → list → root gives 1.
     */
    public static final int countListLevels(ListLevel listLevel) {
        int i = 0;
        for (Block block = listLevel.parent; block != null; block = block.parent) {
            if ((block instanceof ListLevel) || (block instanceof IndentedNode)) {
                i++;
            }
        }
        return i;
    }
}
