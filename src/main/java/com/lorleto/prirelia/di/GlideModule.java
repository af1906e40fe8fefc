/*
 * Extends AppGlideModule without overriding anything, so Glide's default options apply.
 */
package com.lorleto.prirelia.di;

import com.bumptech.glide.module.AppGlideModule;


public final class GlideModule extends AppGlideModule {
}
