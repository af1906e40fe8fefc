/*
 * Works out the current window bounds and density for a context. It unwraps ContextWrapper layers
 * to find an Activity or InputMethodService. An Activity gets its bounds from a helper chosen by
 * API level; an input method service or an Application gets the full real display size.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public final class WindowBoundsProvider implements WindowBoundsResolver {
	public static final WindowBoundsProvider instance = new WindowBoundsProvider();

	@Override
	public final yxy resolveBounds(Context context, DensityProvider density) {
		density.getClass();

		// Unwrap to the nearest Activity or input method service; otherwise fall back to the given context.
		Context ctx = context;
		while (true) {
			if (!(ctx instanceof ContextWrapper)) {
				// An Application is itself a wrapper, so unwrapping passes it and reaches a plain
				// base context. Resetting to the original context here is what lets the
				// Application check below match.
				ctx = context;
				break;
			}
			if ((ctx instanceof Activity) || (ctx instanceof InputMethodService)) {
				break;
			}
			Context baseContext = ((ContextWrapper) ctx).getBaseContext();
			// A wrapper with no base ends the loop and stays as ctx, so it falls to the error
			// branch unless it is an Application.
			if (baseContext == null) {
				break;
			}
			ctx = ((ContextWrapper) ctx).getBaseContext();
			ctx.getClass();
		}

		if (ctx instanceof Activity) {
			Activity activity = (Activity) ctx;
			density.getClass();
			ActivityMetricsCalculator.activity.getClass();
			// API 30 and later use Api30BoundsHelper; earlier releases use LegacyBoundsHelper.
			Rect bounds = (Build.VERSION.SDK_INT >= 30 ? Api30BoundsHelper.INSTANCE : LegacyBoundsHelper.INSTANCE).currentBounds(activity);
			return new yxy(new RectBounds(bounds), density.getDensity(activity));
		}

		if ((ctx instanceof InputMethodService) || (ctx instanceof Application)) {
			// This uses the original context, not the unwrapped one. The rectangle spans the whole
			// real display from the origin, so a 1080x2400 screen gives Rect(0, 0, 1080, 2400).
			Object systemService = context.getSystemService("window");
			systemService.getClass();
			Display display = ((WindowManager) systemService).getDefaultDisplay();
			display.getClass();
			Point point = new Point();
			display.getRealSize(point);
			int maxWidth = point.x;
			int maxHeight = point.y;
			Rect rect = new Rect(0, 0, maxWidth, maxHeight);
			return new yxy(rect, density.getDensity(context));
		} else {
			// Any other context, such as a Service, ends up here.
			Logger2.fail("Must provide a UiContext or Application Context");
			return null;
		}
	}
}
