/*
 * Callback for OutputProcessor results. Outputs whose state is already released have their
 * resource closed at once. Every other output is handed to the processor's executor as a
 * ProcessOutputTask.
 */
package unnamed;

public final class ResultCallback7 implements f7d {
    public final OutputProcessor processor;

    public ResultCallback7(OutputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object obj) {
        try {
            OutputProcessor.Output output = (OutputProcessor.Output) obj;
            // Closing here and returning keeps a released output from ever reaching the executor.
            if (output.getInfo().state.released) {
                output.getResource().close();
                return;
            }
            OutputProcessor processor = this.processor;
            processor.executor.execute(new ProcessOutputTask(processor, output));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
