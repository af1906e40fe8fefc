/*
 * Lets Gson build each ChatMessage through its no-argument constructor before filling in the
 * parsed fields.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.ChatMessage;
import com.google.gson.InstanceCreator;

public final class ChatRecordCreator implements InstanceCreator<ChatMessage> {
    @Override
    public ChatMessage createInstance(Type type) {
        return new ChatMessage();
    }
}
