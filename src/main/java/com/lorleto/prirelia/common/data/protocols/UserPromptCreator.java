/*
 * Gson instance creator for UserPrompt that returns a no-argument instance, which Gson then fills
 * from JSON.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.UserPrompt;
import com.google.gson.InstanceCreator;

public final class UserPromptCreator implements InstanceCreator<UserPrompt> {
    @Override
    public UserPrompt createInstance(Type type) {
        return new UserPrompt();
    }
}
