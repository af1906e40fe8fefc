/*
 * Base for tree nodes that keep a parent link and an indent three spaces longer than the parent's,
 * so a root has an empty indent and a grandchild has six spaces.
 */
package unnamed;

public abstract class IndentedNode {
    public final String indent;
    public final IndentedNode parent;

    public IndentedNode(IndentedNode parent) {
        String str;
        this.parent = parent;
        if (parent != null) {
            str = StringBuilderUtil.concat(new StringBuilder(), parent.indent, "   ");
        } else {
            str = "";
        }
        this.indent = str;
    }
}
