/*
 * Renders a markdown list item. Its children are visited first, then the item is marked as ordered
 * or bullet in the render props, and spans are set from the saved start position.
 */
package unnamed;

public final class ListNumberingWriter<N extends Expression> implements NodeVisitor {
  @Override
  public final void visit(MarkdownVisitor mdVisitor, Expression node) {
    Expression mdItem = (ListItemNode) node;
    int saveLocation = mdVisitor.length();
    RenderProps buffer = mdVisitor.buffer;
    mdVisitor.visitChildren(mdItem);
    Expression parent = (ListBlockNode) mdItem.parentNode;
    if (parent instanceof OrderedListNode) {
      OrderedListNode mdOrderedList = (OrderedListNode) parent;
      // Each ordered item takes the list's current startNumber and then increments it, so the
      // items of a list starting at 3 get 3, 4 and 5; the list node itself is changed.
      int index = mdOrderedList.startNumber;
      ListItemProps.TYPE.set(buffer, ListItemProps.ListItemType.ORDERED);
      ListItemProps.ORDERED_NUMBER.set(buffer, Integer.valueOf(index));
      mdOrderedList.startNumber++;
    } else {
      ListItemProps.TYPE.set(buffer, ListItemProps.ListItemType.BULLET);
      parent = (ListBlockNode) mdItem.parentNode;
      // Example: a bullet in a list nested inside one item of another list gets level 1, and a
      // top-level bullet gets level 0.
      int indentLevel = 0;
      // Each enclosing list item adds one level of nesting.
      for (; parent != null; parent = parent.getParent()) {
        if (parent instanceof ListItemNode) indentLevel++;
      }
      ListItemProps.BULLET_LEVEL.set(buffer, Integer.valueOf(indentLevel));
    }
    mdVisitor.setSpansForNode(mdItem, saveLocation);
    // A newline separates this item from a following sibling; the last item adds none.
    if (mdItem.next != null) {
      mdVisitor.ensureNewLine();
    }
  }
}
