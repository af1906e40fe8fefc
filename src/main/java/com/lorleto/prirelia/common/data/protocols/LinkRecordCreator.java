/*
 * Gson instance creator for Article that starts from a no-argument instance, which Gson then fills
 * from JSON.
 */
package com.lorleto.prirelia.common.data.protocols;

import java.lang.reflect.Type;

import unnamed.Article;
import com.google.gson.InstanceCreator;

public final class LinkRecordCreator implements InstanceCreator<Article> {
    @Override
    public Article createInstance(Type type) {
        return new Article();
    }
}
