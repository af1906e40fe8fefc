/*
 * Immutable settings for shared storage: which backings are enabled, directory paths, package
 * include and exclude lists, feature switches and client flags.
 */
package unnamed

import java.util.Objects

data class SharedStorageInfo(
    val shouldUseSharedStorage: Boolean,
    val enabledBackings: List<String>,
    val secret: l310,
    val dirPath: String,
    val gmsCoreDirPath: String,

    val includeStaticConfigPackages: List<String>,
    val excludeStaticConfigPackages: List<String>,
    val hasStorageInfoFromGms: Boolean,
    val allowEmptySnapshotToken: Boolean,
    val enableCommitV2Api: Boolean,

    val clientFlags: ClientFlags,
) {
    // clientFlags is left out of the hash.
    override fun hashCode(): Int =
        Objects.hash(
            shouldUseSharedStorage,
            enabledBackings,
            secret,
            dirPath,
            gmsCoreDirPath,
            includeStaticConfigPackages,
            excludeStaticConfigPackages,
            hasStorageInfoFromGms,
            allowEmptySnapshotToken,
            enableCommitV2Api,
        )
}
