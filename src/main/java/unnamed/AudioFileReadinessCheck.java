package unnamed;

import java.io.File;

@u6e(c = "", f = "AudioFilePreparationCoordinator.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AudioFileReadinessCheck extends msv implements pbh {
    public Object L$0;

    public AudioFileReadinessCheck(int i2, zcd continuation) {
        super(i2, continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        AudioFileReadinessCheck continuation2 = new AudioFileReadinessCheck(2, continuation);
        continuation2.L$0 = value;
        return (zcd<jvx>) (zcd) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioFileReadinessCheck) (Object) create((AudioFileStateHolder.PrepRequest) obj, (zcd) obj2)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        AudioFileStateHolder.PrepRequest request = (AudioFileStateHolder.PrepRequest) this.L$0;
        String path = request.path;
        AudioFileStateHolder.FileState aVar = AudioFileStateHolder.FileState.INVALID;
        if (path != null && path.length() != 0) {
            File file = new File(path);
            if (!file.exists()) {
                return AudioFileStateHolder.FileState.MISSING;
            }
            if (!file.isFile() || file.length() <= 0) {
                return aVar;
            }
            return AudioFileStateHolder.FileState.READY;
        }
        return aVar;
    }
}
