/*
 * Base for tag handlers; visitChildren walks a node's closed children, hands each to the handler
 * the renderer returns for its name, and recurses into children that have no handler.
 */
package unnamed;

import java.util.Collection;

public abstract class NodeVisitor {

	public static void visitChildren(MarkdownVisitor ww, HtmlRenderer w, ParsedXmlNode.ParsedTagNode node) {
    for (ParsedXmlNode.ParsedTagNode child : node.children()) {
			if (!child.isClosed()) {
				continue;
			}
      NodeVisitor visitor = w.handlerFor(child.name());
      if (visitor != null) {
				visitor.visit(ww, w, child);
      } else {
				visitChildren(ww, w, child);
			}
		}
	}
  public abstract void visit(MarkdownVisitor ww, HtmlRenderer w, ParsedXmlNode node);
  public abstract Collection<String> getTagNames();
}
