/*
 * Renders a parsed markup node tree as plain text through the scope's TextWriter. Block nodes add
 * line breaks only between siblings, list items get bullet markers or running numbers, block
 * quotes are wrapped in guillemets, and links and images print their text, reference and
 * destination. Nested lists are tracked in context as a chain of indent nodes linked by parent,
 * pushed when a list starts and popped when it ends. Children are not rendered here directly but
 * handed one by one to the scope's registry.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class NodeTextWriter extends FieldRandomFactory implements NodeVisitor {
    /**
     * Innermost enclosing list, or null outside any list; visitListItem reads it to pick the item
     * marker.
     */
    public IndentedNode context;
    public final TextRenderer.VisitorScope scope;
    public final TextWriter writer;

    @Override
    public final void visitBulletList(BulletListNode bulletListNode) {
        // A nested list starts on its own line unless the writer is empty or already at a line
        // start; a top-level list adds nothing here.
        if (this.context != null) {
            char c = this.writer.lastChar;
            if (!(c == ((char) 0) || c == '\n')) {
                this.writer.write('\n');
            }
        }
        // Pushes this list with the enclosing one as its parent.
        this.context = new BulletIndentNode(this.context, bulletListNode);
        visitKids(bulletListNode);
        ensureNewline(bulletListNode);
        // Pops back to the enclosing list, or to null after the outermost list, so the following
        // items use the right marker.
        IndentedNode parentParent = this.context.parent;
        if (parentParent != null) {
            this.context = parentParent;
        } else {
            this.context = null;
        }
    }

    @Override
    public final void visitOrderedList(OrderedListNode orderedListNode) {
        if (this.context != null) {
            char c = this.writer.lastChar;
            if (!(c == ((char) 0) || c == '\n')) {
                this.writer.write('\n');
            }
        }
        // Same push and pop as visitBulletList, with a numbering context in place of a bullet one.
        this.context = new OrderedIndentNode(this.context, orderedListNode);
        visitKids(orderedListNode);
        ensureNewline(orderedListNode);
        IndentedNode parentParent = this.context.parent;
        if (parentParent != null) {
            this.context = parentParent;
        } else {
            this.context = null;
        }
    }

    @Override
    public final void visitLiteralNode(LiteralExpression literalExpression) {
        this.writer.write(literalExpression.literal);
    }

    @Override
    public final void visitStringNode(StringNode stringNode) {
        this.writer.write(stringNode.value);
    }

    @Override
    public final void visitCodeBlock(FencedBlockData fencedBlockData) {
        this.writer.write(fencedBlockData.content);
    }

    @Override
    public final void visitThematicBreak(ThematicBreakNode thematicBreakNode) {
        this.writer.write("***");
        ensureNewline(thematicBreakNode);
    }

    @Override
    public final void visitQuoteNode(QuoteNode quoteNode) {
        TextWriter textWriter = this.writer;
        // Inline quotes use plain double quotes, unlike block quotes.
        textWriter.write('\"');
        textWriter.write(quoteNode.text);
        textWriter.write('\"');
    }

    @Override
    public final void visitCodeNode(CodeNode codeNode) {
        this.writer.write(codeNode.text);
    }

    /**
     * Prints quoted child text, then the reference and destination in parentheses; the reference
     * shows only when non-null and different from the destination, the destination only when
     * non-null and non-empty. With children, reference r1 and destination /a, the closing quote is
     * followed by a space and (r1: /a); if the reference equals /a only (/a) follows; without
     * children the quotes and parentheses are dropped, leaving r1: /a.
     */
    public final void writeAttribute(Node node, String str, String str2) {
        boolean z3 = !(node.firstChild == null);
        boolean z2 = str != null && !str.equals(str2);
        boolean z = str2 != null && !str2.equals("");
        TextWriter textWriter = this.writer;
        if (z3) {
            textWriter.write('\"');
            visitKids(node);
            textWriter.write('\"');
            if (z2 || z) {
                char c = textWriter.lastChar;
                if (!(c == 0 || c == ' ')) {
                    textWriter.write(' ');
                }
                textWriter.write('(');
            }
        }
        if (z2) {
            textWriter.write(str);
            if (z) {
                char c2 = textWriter.lastChar;
                // The colon and the space are each skipped when already present, so a reference
                // r1: still gives r1: /a and never r1:: /a.
                if (!(c2 == ((char) 0) || c2 == ':')) {
                    textWriter.write(':');
                }
                char c3 = textWriter.lastChar;
                if (!(c3 == ((char) 0) || c3 == ' ')) {
                    textWriter.write(' ');
                }
            }
        }
        if (z) {
            textWriter.write(str2);
        }
        if (z3 && (z2 || z)) {
            textWriter.write(')');
        }
    }

    @Override
    public final void visitLineBreak(LineBreakNode lineBreakNode) {
        ensureNewline(lineBreakNode);
    }

    @Override
    public final void visitReferenceImageNode(ReferenceImageNode referenceImageNode) {
        writeAttribute(referenceImageNode, referenceImageNode.reference, referenceImageNode.destination);
    }

    @Override
    public final void visitDocument(DocumentNode documentNode) {
        visitKids(documentNode);
    }

    @Override
    public final void visitHeadingNode(HeadingNode headingNode) {
        visitKids(headingNode);
        ensureNewline(headingNode);
    }

    @Override
    public final void visitParagraphNode(ParagraphNode paragraphNode) {
        visitKids(paragraphNode);
        Block parentBlock = (Block) paragraphNode.parent;
        // Only top-level paragraphs end with a line break; paragraphs inside list items or quotes
        // leave line handling to their container.
        if (parentBlock == null || (parentBlock instanceof DocumentNode)) {
            ensureNewline(paragraphNode);
        }
    }

    @Override
    public final void visitHardLineBreak(HardBreakNode hardBreakNode) {
        ensureNewline(hardBreakNode);
    }

    /**
     * Writes a newline only when the node has a following sibling and the writer is neither empty
     * nor already at a line start, so the last block adds no trailing newline and repeated calls
     * never stack blank lines.
     */
    public final void ensureNewline(Node node) {
        if (node.next != null) {
            char c = this.writer.lastChar;
            if (!(c == ((char) 0) || c == '\n')) {
                this.writer.write('\n');
            }
        }
    }

    @Override
    public final void visit(Node node) {
        node.accept(this);
    }

    @Override
    public final void visitKids(Node node) {
        Node next;
        // The sibling is read before rendering, so a child may be detached while it is rendered.
        for (Node firstChild = node.firstChild; firstChild != null; firstChild = next) {
            next = firstChild.next;
            // Each child is added to the scope's registry instead of being visited here.
            this.scope.registry.add(firstChild);
        }
    }

    @Override
    public final void visitListItem(ListItemNode listItemNode) {
        // An item outside any list context writes neither a marker nor its children.
        IndentedNode context = this.context;
        TextWriter textWriter = this.writer;
        // Ordered items print start, counter and delimiter followed by a space, then advance
        // counter so the next item gets the next number.
        if (context != null && (context instanceof OrderedIndentNode)) {
            OrderedIndentNode orderedIndentNode = (OrderedIndentNode) context;
            textWriter.write(QueryBuilder.of(orderedIndentNode.start).append(orderedIndentNode.counter).append(orderedIndentNode.delimiter).append(" ").toString());
            visitKids(listItemNode);
            ensureNewline(listItemNode);
            orderedIndentNode.counter++;
        } else if (context != null && (context instanceof BulletIndentNode)) {
            BulletIndentNode bulletIndentNode = (BulletIndentNode) context;
            textWriter.write(bulletIndentNode.marker + bulletIndentNode.suffix + " ");
            visitKids(listItemNode);
            ensureNewline(listItemNode);
        }
    }

    @Override
    public final Set<Class<? extends Node>> supportedNodeTypes() {
        // A new set is built on every call, so a caller may change it without affecting later
        // calls.
        return new HashSet<>(Arrays.asList(new Class[]{DocumentNode.class, HeadingNode.class, ParagraphNode.class, QuotedNode.class, BulletListNode.class, FencedBlockData.class, TextNode.class, ThematicBreakNode.class, StringNode.class, ReferenceLinkNode.class, ListItemNode.class, OrderedListNode.class, ReferenceImageNode.class, VisitorNode.class, EmphasisNode.class, LiteralExpression.class, QuoteNode.class, CodeNode.class, HardBreakNode.class, LineBreakNode.class}));
    }

    @Override
    public final void visitTextNode(TextNode textNode) {
        this.writer.write(textNode.text);
    }

    @Override
    public final void visitBlockquote(QuotedNode quotedNode) {
        TextWriter textWriter = this.writer;
        // Block quotes are wrapped in « and » rather than prefixed line by line.
        textWriter.write('\u00ab');
        visitKids(quotedNode);
        textWriter.write('\u00bb');
        ensureNewline(quotedNode);
    }

    @Override
    public final void visitCodeLink(ReferenceLinkNode referenceLinkNode) {
        String str = referenceLinkNode.reference;
        String str2 = referenceLinkNode.destination;
        writeAttribute(referenceLinkNode, str, str2);
    }

    public NodeTextWriter(TextRenderer.VisitorScope visitorScope) {
        this.scope = visitorScope;
        this.writer = visitorScope.writer;
    }
}
