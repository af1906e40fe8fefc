/*
 * Returns the tag bound to a folder id, but only when the stored binding's uid equals the expected
 * folder uid.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.QuickOpenBindingStore

internal fun quickOpenBoundTagCoroutine(
    activity: MainActivity,
    folderId: Int,
    expectedFolderUid: String,
): String? {
    val binding = QuickOpenBindingStore(activity).getBinding(folderId) ?: return null
    // A binding saved under the same id for a different uid yields null instead of its tag.
    if (binding.uid != expectedFolderUid) return null
    return binding.tag
}
