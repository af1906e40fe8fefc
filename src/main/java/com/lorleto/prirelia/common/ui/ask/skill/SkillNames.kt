package com.lorleto.prirelia.common.ui.ask.skill

import unnamed.ApiResult

object SkillNames {

    /**
     * localName is used only when isChinese. Because the last fallback is not blank, first() never
     * throws. Example: isChinese false and englishName "" give "prireLia".
     */
    fun firstNonBlank(
        localName: String?,
        englishName: String,
        isChinese: Boolean,
    ): String {
        return listOf(
            localName.takeIf { isChinese },
            englishName,
            "prireLia",
        ).asSequence().filterNotNull().filter { it.isNotBlank() }.first()
    }

    /**
     * Returns null for success and network errors, and for blank messages. UpstreamError prefers
     * message over reason.
     */
    fun displayText(result: ApiResult<*>): String? {
        return when (result) {
            ApiResult.NetworkError -> null
            is ApiResult.ApiError -> result.message.trim().ifEmpty { null }
            is ApiResult.InvalidRequest -> result.message.trim().ifEmpty { null }
            is ApiResult.UpstreamError -> {
                listOf(result.message, result.reason).asSequence()
                    .filter { !it.isNullOrBlank() }
                    .firstOrNull()
            }

            is ApiResult.Success<*> -> null
        }
    }
}
