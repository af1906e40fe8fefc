package unnamed;

import com.pelbedex.audio.OpusManager;

public final class OpusManagerProvider implements ThunkCallback {
    @Override
    public final Object invoke() {
        return OpusManager.getInstance();
    }
}
