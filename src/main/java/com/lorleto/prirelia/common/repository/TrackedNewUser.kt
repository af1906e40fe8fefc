/*
 * Holds a user's uid and creation time, with JSON keys fixed by Gson annotations and the class
 * kept from code shrinking.
 */
package com.lorleto.prirelia.common.repository

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackedNewUser(
    @SerializedName("uid") val uid: String,
    @SerializedName("createTime") val createTime: Long,
)
