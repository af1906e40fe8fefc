/*
 * An image transition that, when run, builds a FadeDrawable from the request's scale mode and
 * hands it to TargetBinder. Its Factory decides per result: a non-success result or a success
 * served from the memory cache gets a PassThroughTransition, and any other success gets a
 * FadeTransition carrying the factory's duration. The Factory and the transition both reject a
 * duration of zero or less at construction by logging an error and throwing.
 */
package unnamed;

public final class FadeTransition implements ImageTransition {
    public final int durationMillis;
    public final ImageTarget target;
    public final LoadResult result;

    public FadeTransition(ImageTarget target, LoadResult result, int durationMillis) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            Logger2.error("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void run() {
        ImageTarget target = this.target;
        // Fails fast with NullPointerException when target is null.
        target.getClass();
        LoadResult result = this.result;
        if (result.getImage() != null) {
            target.getView();
        }
        LoadRequest request = result.getRequest();
        ScaleMode scale = request.scale;
        boolean isSuccess = result instanceof LoadSuccess;
        // True unless the result is a success whose placeholder was cached; for example an
        // ImageErrorResult gives true, and a LoadSuccess with placeholderCached false also gives
        // true.
        boolean preferExactSize = !isSuccess || !((LoadSuccess) result).placeholderCached;
        int duration = this.durationMillis;
        FadeDrawable drawable = new FadeDrawable(null, null, scale, duration, preferExactSize);
        if (isSuccess) {
            TargetBinder.bind(drawable);
        } else if (result instanceof ImageErrorResult) {
            TargetBinder.bind(drawable);
        } else {
            // Reached only when the result is neither a LoadSuccess nor an ImageErrorResult.
            Assertions.unreachable();
        }
    }

    public static final class Factory implements ImageTransition.Factory {
        public final int durationMillis;

        public Factory(int durationMillis) {
            this.durationMillis = durationMillis;
            if (durationMillis <= 0) {
                Logger2.error("durationMillis must be > 0.");
                throw null;
            }
        }

        @Override
        public final ImageTransition create(ImageTarget target, LoadResult result) {
            if (!(result instanceof LoadSuccess)) {
                return new PassThroughTransition(target, result);
            }
            // Results served from the memory cache are shown without fading.
            if (((LoadSuccess) result).dataSource == LoadSource.MEMORY_CACHE) {
                return new PassThroughTransition(target, result);
            }
            return new FadeTransition(target, result, this.durationMillis);
        }
    }
}
