/*
 * TransferTask subclass that only passes its FontReader to the parent constructor.
 */
package unnamed;

public final class WrappedViewHolder extends TransferTask {

  public WrappedViewHolder(FontReader base) {
    super(base);
  }

}
