/*
 * Turns a ViewBinder bind call into an ObjectConsumer: accept casts its argument to ViewBinder and
 * binds the captured first and second values with the captured callback.
 */
package unnamed;

public final class ConsumerBinder implements ObjectConsumer {
    public final ViewBinder.Args $args;
    public final Callback $callback;

    public ConsumerBinder(ViewBinder.Args args, Callback callback) {
        this.$args = args;
        this.$callback = callback;
    }

    @Override
    public final void accept(Object o) {
        ViewBinder viewBinder2 = (ViewBinder) o;
        ViewBinder.Args args = this.$args;
        viewBinder2.bind(args.first, args.second, this.$callback);
    }
}
