/*
 * Kotlin Function1 that runs one of two callbacks, chosen by kind. Kind 0 treats target as a map
 * from id to DeviceConnection and reports whether an (id, Pair) entry lacks a matching live
 * connection. Any other kind writes the input string into an EditorState and returns Unit.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.prirelia.ring.sdk.ConnectionState;

public final class ConnectionStateHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ConnectionStateHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                Map.Entry entry = (Map.Entry) input;

                Object key = entry.getKey();
                // getClass on the key, and on the value below, throws NullPointerException for
                // null before the casts run.
                key.getClass();
                String id = (String) key;

                Object value = entry.getValue();
                value.getClass();
                Pair pair = (Pair) value;

                DeviceConnection deviceConnection = (DeviceConnection) map.get(id);
                // Yields true unless a connection exists whose linkGen equals pair.first and whose
                // state is Connected. For example, linkGen 3 with first 3 and Connected gives
                // false, and first 4 gives true.
                boolean z = deviceConnection == null || deviceConnection.linkGen != ((Number) pair.first).longValue() || deviceConnection.state != ConnectionState.Connected;
                return Boolean.valueOf(z);
            default:
                EditorState editorState = (EditorState) obj;
                String str = (String) input;
                str.getClass();
                editorState.input.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
