/*
 * Gson instance creator that gives each ImageItem a no-argument starting object, which Gson fills
 * from JSON.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.ImageItem;
import com.google.gson.InstanceCreator;

public final class ImageRecordCreator implements InstanceCreator<ImageItem> {
    @Override
    public ImageItem createInstance(Type type) {
        return new ImageItem();
    }
}
