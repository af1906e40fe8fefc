/*
 * Writes a ResetMessage to a CodedWriter and then sets the holder's count back to zero.
 */
package unnamed;

public final class ResetListener implements MessageHandler<ResetMessage> {
    public final ResetOwner.Holder holder;

    public ResetListener(ResetOwner.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void write(final CodedWriter writer, Expression expression) {
        writer.write((ResetMessage) expression);
        // count is reset only after write returns.
        holder.count = 0;
    }
}
