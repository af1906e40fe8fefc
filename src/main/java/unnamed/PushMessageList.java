package unnamed;

import java.util.List;

/** The push messages the server lists (PrireLiaService.listPushMessages). */
public final class PushMessageList {
    private List<PushMessage> messages;

    public List<PushMessage> getMessages() {
        return messages;
    }
}
