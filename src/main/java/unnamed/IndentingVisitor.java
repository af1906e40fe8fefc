/*
 * Callback that writes an entry's name, then writes its registry value one depth level deeper and
 * restores the depth afterwards.
 */
package unnamed;

public final class IndentingVisitor implements TreePrinter.Callback {
  @Override
  public final void visit(final TreePrinter visitor, final String name, final Object value) {
    visitor.writeName(name);
    visitor.depth++;
    visitor.writeRegistry((SupplierRegistry) value);
    visitor.depth--;
  }
}
