/*
 * Turns a draw request into a StyledDrawable by pairing the request's drawable with the stroke
 * width, color and style from fixed DrawableParams; the callback is not used.
 */
package unnamed;

public final class DrawableFactory implements ColorMapper {
    public final DrawableParams params;

    public DrawableFactory(DrawableParams params) {
        this.params = params;
    }

    @Override
    public final Object create(DrawRequest viewSize, ClickerCallback clickerCallback) {
        DrawableSource drawable = viewSize.drawable;
        DrawableParams params = this.params;
        return new StyledDrawable(params.strokeWidth, params.color, params.style, drawable);
    }
}
