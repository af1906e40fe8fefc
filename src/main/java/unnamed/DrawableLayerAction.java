package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableLayerAction implements pbh {
    public final DrawableIcons $renderer;
    public final Drawable $this_convertToSvgPath;

    public DrawableLayerAction(DrawableIcons drawableIcons, Drawable drawable, int i) {
        this.$renderer = drawableIcons;
        this.$this_convertToSvgPath = drawable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        this.$renderer.drawableContent(this.$this_convertToSvgPath, composer, pmq.b(49));
        return jvx.a;
    }
}
