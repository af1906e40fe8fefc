/*
 * A modifier element wrapping a suspend block that receives an Offset. create builds a
 * SuspendBlockNode holding the block, and update moves the block into an existing node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ModifierNodeElement;

final class SuspendBlockElement extends ModifierNodeElement {
  public final Function2<Offset, Continuation<? super Unit>, Object> block;

  public SuspendBlockElement(
      Function2<? super Offset, ? super Continuation<? super Unit>, ? extends Object> block) {
    this.block = (Function2) block;
  }

  @Override
  public final Modifier.ModifierNodeImpl create() {
    return new SuspendBlockNode(block);
  }

  @Override
  public final void update(Modifier.ModifierNodeImpl node) {
    ((SuspendBlockNode) node).block = block;
  }

  @Override
  public final int hashCode() {
    return (block != null) ? block.hashCode() : 0;
  }

  /**
   * Equality compares the block by reference, so a new lambda instance makes two elements unequal
   * and leads to update; hashCode follows the same block.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SuspendBlockElement)) return false;
    return (block == ((SuspendBlockElement) o).block);
  }
}
