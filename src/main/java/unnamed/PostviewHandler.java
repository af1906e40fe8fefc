/*
 * Forwards postview images for processing unless their request was aborted.
 */
package unnamed;

public final class PostviewHandler implements Consumer2 {
    public final ImageProcessor processor;

    public PostviewHandler(ImageProcessor imageProcessor) {
        this.processor = imageProcessor;
    }

    @Override
    public final void accept(Object obj) {
        ImageProcessor.Postview postview = (ImageProcessor.Postview) obj;
        if (!postview.getRequest().parameters.aborted) {
            ImageProcessor imageProcessor = this.processor;
            // The task runs on the processor's executor, not on the calling thread.
            imageProcessor.executor.execute(new PostviewTask(imageProcessor, postview));
            return;
        }
        CameraLog.write("ProcessingNode", "The postview image is closed due to request aborted");
        // No task will run for this image, so it is closed here to release it.
        postview.getImage().close();
    }
}
