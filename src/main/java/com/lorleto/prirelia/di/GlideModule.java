package com.lorleto.prirelia.di;

import unnamed.m21;

/**
 * Declares no members; all behavior is inherited from the superclass.
 */
public final class GlideModule extends m21 {
}
