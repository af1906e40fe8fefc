/*
 * Reads splash-related attributes from the activity theme into fields, then applies them to a
 * splash root view. applyThemeAttributes has to run before bindView; otherwise the fields stay
 * null or false, so bindView falls back to the decor view's background and skips the watermark.
 * bindView sets the background, builds the watermark image and registers a layout listener.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import com.lorleto.prirelia.R;

public class ThemeAttributeBinder {
    public final BaseActivity activity;
    public Drawable backgroundDrawable;
    public boolean circleCrop;
    public IntroAnimator listener;
    public Integer themeBackgroundColor;
    public Integer themeBackgroundRes;

    public ThemeAttributeBinder(BaseActivity activity) {
        this.activity = activity;
    }

    public void bindView(IntroAnimator introAnimator) {
        this.listener = introAnimator;
        BaseActivity activity = this.activity;
        SplashScreenHost splashScreenHost = new SplashScreenHost(activity);
        Integer num = this.themeBackgroundRes;
        Integer num2 = this.themeBackgroundColor;
        View rvRootView = splashScreenHost.helper.getRootView();
        // A background resource id takes priority; a zero or missing id falls back to the raw
        // color, then to the decor view's background.
        if (num == null || num.intValue() == 0) {
            if (num2 != null) {
                rvRootView.setBackgroundColor(num2);
            } else {
                rvRootView.setBackground(activity.getWindow().getDecorView().getBackground());
            }
        } else {
            rvRootView.setBackgroundResource(num);
        }
        Drawable drawable = this.backgroundDrawable;
        if (drawable != null) {
            ImageView ivWatermark = (ImageView) rvRootView.findViewById(R.id.iv_watermark);
            float dimension = 0.0f;
            if (this.circleCrop) {
                Drawable circleBgDrawable = DrawableLoader.getDrawable(ivWatermark.getContext(), R.drawable.bg_pro_cancel_reason_circle);
                // The watermark icon size is two thirds of a dimension resource; for a 90px
                // dimension that is 60px.
                dimension = ivWatermark.getResources().getDimension(R.dimen.pro_cancel_reason_pic_circle_width) * 0.6666667f;
                if (circleBgDrawable != null) {
                    ivWatermark.setBackground(new MaskedIconDrawable(circleBgDrawable, dimension));
                }
            } else {
                dimension = ivWatermark.getResources().getDimension(R.dimen.pro_cancel_reason_pic_width) * 0.6666667f;
            }
            ivWatermark.setImageDrawable(new MaskedIconDrawable(drawable, dimension));
        }
        // The listener holds this binder and the host, and one is added on each call, so repeated
        // calls stack listeners.
        rvRootView.addOnLayoutChangeListener(new AttachedLayoutListener(this, splashScreenHost));
    }

    public void applyThemeAttributes() {
        TypedValue value = new TypedValue();
        boolean isCircle = true;
        BaseActivity activity = this.activity;
        Resources.Theme theme = activity.getTheme();
        if (theme.resolveAttribute(R.attr.themeBgRes, value, true)) {
            // Both the resource id and the data field are kept; bindView uses the id whenever it
            // is non-zero.
            this.themeBackgroundRes = Integer.valueOf(value.resourceId);
            this.themeBackgroundColor = Integer.valueOf(value.data);
        }
        if (theme.resolveAttribute(R.attr.bgDrawable, value, true)) {
            this.backgroundDrawable = DrawableLoader.getDrawable(activity, value.resourceId);
        }
        if (theme.resolveAttribute(R.attr.shapeAppearance, value, true)) {
            // circleCrop becomes true only when the attribute resolves to the circle width
            // dimension, and stays unchanged when the attribute is absent.
            if (value.resourceId != R.dimen.pro_cancel_reason_pic_circle_width) {
                isCircle = false;
            }
            this.circleCrop = isCircle;
        }
        // Only a non-zero resource id is applied as the activity theme.
        if (theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
