/*
 * Pairs a message id, which Gson serializes under the JSON key "message_id", with the session held
 * by the base class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MessageIdPayload extends ApiClientHolder {

    @SerializedName("message_id")
    private String messageId;

    public MessageIdPayload(ClientInfo session, String messageId) {
        super(session);
        // A null session or message id throws NullPointerException here, and the setter applies
        // the same check.
        session.getClass();
        messageId.getClass();
        this.messageId = messageId;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final void setMessageId(String messageId) {
        messageId.getClass();
        this.messageId = messageId;
    }
}
