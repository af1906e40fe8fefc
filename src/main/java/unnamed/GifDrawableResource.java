/*
 * Wraps an animated GIF drawable as a resource. It reports a size summed from the decoder's
 * buffers and the first frame, and it prepares the first frame for drawing. On recycle it stops
 * the animation, clears its callbacks and frame targets, and hands bitmaps and arrays back to
 * their pools. recycle nulls the first frame, so prepareFrame must not be called afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GifDrawableResource extends DrawableWrapper<AnimatedGifDrawable> {
    @Override
    public final void prepareFrame() {
        Bitmap frame = ((AnimatedGifDrawable) drawable).state.frameLoader.firstFrame;
        frame.prepareToDraw();
    }

    @Override
    public final Class<AnimatedGifDrawable> getResourceClass() {
        return AnimatedGifDrawable.class;
    }

    @Override
    public final int getSize() {
        FrameLoader gifState = ((AnimatedGifDrawable) drawable).state.frameLoader;
        FrameDecoder gifDecoder = gifState.decoder;
        int frameLimit = gifDecoder.data.limit();
        int bytesPerFrame = gifDecoder.pixels.length;
        // scratch is an int array, so its length is multiplied by 4 to count bytes; for example,
        // 256 entries add 1024.
        int totalPixelsMaybe = gifDecoder.scratch.length * 4;

        int totalAccumulated = frameLimit + bytesPerFrame + totalPixelsMaybe;

        // The first frame's stored size is added on top of the three decoder buffers.
        return gifState.firstFrameSize + totalAccumulated;
    }

    @Override
    public final void recycle() {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) drawable;
        gifDrawable.stop();
        gifDrawable.recycled = true;

        FrameLoader gifState = gifDrawable.state.frameLoader;
        // The drawable is stopped and flagged as recycled before its loader state is torn down.
        gifState.callbacks.clear();

        // Return the first frame to the bitmap pool
        Bitmap lastFrame = gifState.firstFrame;
        if (lastFrame != null) {
            gifState.bitmapPool.put(lastFrame);
            gifState.firstFrame = null;
        }

        gifState.running = false;

        // Clear the current frame target
        FrameLoader.FrameTarget pendingA11y = gifState.current;
        if (pendingA11y != null) {
            gifState.requestManager.clear(pendingA11y);
            gifState.current = null;
        }

        // Clear the next frame target
        FrameLoader.FrameTarget pendingReseed = gifState.next;
        if (pendingReseed != null) {
            gifState.requestManager.clear(pendingReseed);
            gifState.next = null;
        }

        // The pending target gets the same treatment as the current and next targets: it is
        // cleared through the request manager when set, then nulled.
        FrameLoader.FrameTarget pendingNext = gifState.pending;
        if (pendingNext != null) {
            gifState.requestManager.clear(pendingNext);
            gifState.pending = null;
        }

        FrameDecoder decoder = gifState.decoder;
        BitmapProvider.Pool pool = decoder.bitmapProvider;

        // The decoder drops its header, data and first-frame transparency reference, and its byte
        // and int arrays go back to the provider's array pool whenever that pool exists.
        decoder.header = null;

        byte[] block = decoder.pixels;
        if (block != null) {
            StateStore store = ((PooledBitmapProvider) pool).arrayPool;
            if (store != null) {
                store.put(block);
            }
        }

        int[] colorTable = decoder.scratch;
        if (colorTable != null) {
            StateStore store = ((PooledBitmapProvider) pool).arrayPool;
            if (store != null) {
                store.put(colorTable);
            }
        }

        Bitmap currentFrame = decoder.previousImage;
        // The previous image returns to the provider's bitmap pool, and the field is nulled
        // whether or not one was present.
        if (currentFrame != null) {
            ((PooledBitmapProvider) pool).bitmapPool.put(currentFrame);
        }
        decoder.previousImage = null;

        decoder.data = null;
        decoder.firstFrameTransparent = null;

        byte[] workBlock = decoder.block;
        if (workBlock != null) {
            StateStore store = ((PooledBitmapProvider) pool).arrayPool;
            if (store != null) {
                store.put(workBlock);
            }
        }

        // cleared is set last, after every frame and buffer has been handed back.
        gifState.cleared = true;
    }

    public GifDrawableResource(final Drawable drawable) {
        super(drawable);
    }
}
