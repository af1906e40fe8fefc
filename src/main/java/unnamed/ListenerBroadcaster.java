package unnamed;

import java.util.List;

public final class ListenerBroadcaster implements bbh {
    @Override
    public final Object invoke(Object obj) {
        synchronized (l3v.c) {
            List list = l3v.i;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((bbh) list.get(i)).invoke(obj);
            }
        }
        return jvx.a;
    }
}
