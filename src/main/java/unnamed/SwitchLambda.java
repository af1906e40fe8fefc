package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorleto.prirelia.util.WxUtilsKt;

public final class SwitchLambda implements pbh {
    public final int kind;

    public SwitchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                pzc composer = (pzc) obj;
                int changed = ((Integer) obj2).intValue();
                if (!composer.m(changed & 1, (changed & 3) != 2)) {
                    composer.f();
                }
                return jvx.a;
            default:
                return WxUtilsKt.shareBitmap((Context) obj, (Bitmap) obj2);
        }
    }
}
