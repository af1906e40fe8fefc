/*
 * Turns Markdown list items whose first paragraph starts with a bracketed check mark into task
 * items. process walks the tree with a fresh visitor for each call. The visitor matches the
 * leading text and links a TaskListItem in place of the list item. It then moves the paragraph's
 * remaining text and nodes, plus the item's other children, under the new node and visits its
 * children.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskListPlugin implements NodeProcessor {
    public TaskListPlugin() {
    }

    public static final class TaskListVisitor extends FieldRandomFactory {
        /**
         * Group 1 is the mark, a single x, X or whitespace character, and group 2 is the text
         * after one or more spaces; "[x] buy milk" gives x and "buy milk", while "[ ]buy" does not
         * match.
         */
        public static final Pattern TASK_PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

        public TaskListVisitor() {
        }

        // Replaces a list item whose paragraph starts with "[ ]" or "[x]" by a task item.
        @Override
        public final void visit(ListItemNode listItem) {
            MarkdownNode firstChild = listItem.firstChild;
            if (firstChild instanceof ParagraphNode) {
                MarkdownNode paragraphFirst = firstChild.firstChild;
                if (paragraphFirst instanceof LiteralExpression) {
                    LiteralExpression text = (LiteralExpression) paragraphFirst;
                    Matcher matcher = TASK_PATTERN.matcher(text.literal);
                    if (matcher.matches()) {
                        String mark = matcher.group(1);
                        TaskListItem checkBoxNode = new TaskListItem("x".equals(mark) || "X".equals(mark));
                        ParagraphNode paragraph = new ParagraphNode();
                        // The new node is spliced in just before the list item and takes the same
                        // parent, claiming the first-child slot when the item had no previous
                        // sibling.
                        checkBoxNode.unlink();
                        MarkdownNode prev = listItem.prev;
                        checkBoxNode.prev = prev;
                        if (prev != null) {
                            prev.next = checkBoxNode;
                        }
                        checkBoxNode.next = listItem;
                        listItem.prev = checkBoxNode;
                        MarkdownNode parent = listItem.parent;
                        checkBoxNode.parent = parent;
                        if (checkBoxNode.prev == null) {
                            parent.firstChild = checkBoxNode;
                        }
                        String rest = matcher.group(2);
                        // For "[x] " the rest is empty, so no empty literal is added to the new
                        // paragraph.
                        if (!TextUtils.isEmpty(rest)) {
                            paragraph.appendChild(new LiteralExpression(rest));
                        }
                        MarkdownNode next;
                        for (MarkdownNode node = paragraphFirst.next; node != null; node = next) {
                            next = node.next;
                            paragraph.appendChild(node);
                        }
                        checkBoxNode.appendChild(paragraph);
                        for (MarkdownNode node = firstChild.next; node != null; node = next) {
                            next = node.next;
                            checkBoxNode.appendChild(node);
                        }
                        // The old item is unlinked only after all of its children have been moved
                        // away.
                        listItem.unlink();
                        visitChildren(checkBoxNode);
                        return;
                    }
                }
            }
            visitChildren(listItem);
        }
    }

    @Override
    public final MarkdownNode process(MarkdownNode node) {
        node.accept(new TaskListVisitor());
        return node;
    }
}
