package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.ChatMessage2;
import com.google.gson.InstanceCreator;

/**
 * Prebuilt instance for Gson; fields missing from the JSON keep these defaults.
 */
public final class LikeRecordCreator implements InstanceCreator<ChatMessage2> {
    @Override
    public ChatMessage2 createInstance(Type type) {
        return new ChatMessage2("", 67108861);
    }
}
