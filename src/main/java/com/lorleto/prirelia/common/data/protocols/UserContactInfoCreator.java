/*
 * Gson instance creator that provides a no-argument UserContactInfo, which Gson then fills from
 * the JSON fields.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.UserContactInfo;
import com.google.gson.InstanceCreator;

public final class UserContactInfoCreator implements InstanceCreator<UserContactInfo> {
    @Override
    public UserContactInfo createInstance(Type type) {
        return new UserContactInfo();
    }
}
