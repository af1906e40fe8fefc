/*
 * Loads the list of tags through a new TagRepository built on the activity.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.Tag
import unnamed.TagRepository

internal suspend fun quickOpenOptionsCoroutine(
    activity: MainActivity,
): List<Tag> = TagRepository(activity).launchLoad()
