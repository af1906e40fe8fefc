/*
 * Applies a resource, a mask alpha and an opaque clear colour to the AlphaMaskVideoView passed as
 * the argument, then asks the view to redraw. If the view has a player, that player gets W(0)
 * before the resource is set. The packed background colour is split into red, green and blue
 * floats through CalendarColor, and these are written straight into the renderer's clear fields. A
 * released view is not configured and goes to Errors.illegalState instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaMaskConfigurer implements Function1 {
    public final Integer resId;
    public final Float alpha;
    public final long backgroundColor;

    public AlphaMaskConfigurer(Integer resId, Float alpha, long backgroundColor) {
        this.resId = resId;
        this.alpha = alpha;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer resId = this.resId;
        Float alpha = this.alpha;
        long backgroundColor = this.backgroundColor;
        AlphaMaskVideoView alphaMaskVideoView = (AlphaMaskVideoView) obj;
        // Configuration proceeds only on a view that is not released; otherwise control falls
        // through to the error below.
        if (!alphaMaskVideoView.released) {
            androidx.media3.exoplayer.d player = alphaMaskVideoView.player;
            if (player != null) {
                player.W(0);
            }
            alphaMaskVideoView.setResource(resId);
            alphaMaskVideoView.setMaskAlpha(alpha);
            AlphaMaskRenderer renderer = alphaMaskVideoView.renderer;
            float red = CalendarColor.red(backgroundColor);
            float green = CalendarColor.green(backgroundColor);
            float blue = CalendarColor.blue(backgroundColor);
            renderer.clearRed = red;
            renderer.clearGreen = green;
            renderer.clearBlue = blue;
            // Alpha is set to 1.0 whatever the packed colour holds, so the cleared background is
            // opaque.
            renderer.clearAlpha = 1.0F;
            // The renderer fields are written before the render request, so the requested frame
            // uses the new clear colour.
            alphaMaskVideoView.requestRender();
            return Unit.INSTANCE;
        }
        Errors.illegalState("Cannot configure a released AlphaMaskVideoView");
        // Reached only if Errors.illegalState returns instead of throwing.
        return null;
    }
}
