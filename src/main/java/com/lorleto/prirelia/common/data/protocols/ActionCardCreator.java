/*
 * Gives Gson a fresh ActionCard, built by its no-argument constructor, whenever it needs one to
 * fill.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.ActionCard;
import com.google.gson.InstanceCreator;

public final class ActionCardCreator implements InstanceCreator<ActionCard> {
    @Override
    public ActionCard createInstance(Type type) {
        return new ActionCard();
    }
}
