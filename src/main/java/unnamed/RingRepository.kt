/*
 * Wraps the backend calls for a ring device: bind, unbind, binding status, bound-device list,
 * firmware check and firmware download. Each call builds a request body with fresh client info and
 * the device type "ring", sends it through dependencies.configStore, and passes the encrypted
 * answer to ApiRequests.callWithDefaults with the cached id to get a typed object. Serial numbers
 * go through normalizeDeviceBindingSn both before sending and on the answer. An answer counts only
 * when its type is "ring" and its normalized serial matches the request. A successful firmware
 * check is also published on firmwareInfoFlow. Cancellation is rethrown, and other failures become
 * null, false or a Failure value.
 */
package unnamed

import android.app.Application
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber

class RingRepository(private val application: Application) {
    /**
     * Shared client bundle used by every method: configStore for the backend calls, longClient for
     * downloads, cachedId for decryption and getUpdatedClientInfo for each request body.
     */
    private val dependencies = ApiClientHolder2.getInstance(application)
    /**
     * Holds the last firmware info that checkFirmware fully decrypted. It starts null and is
     * written only at the end of a successful check, so a later failed or empty check leaves the
     * previous value in place.
     */
    private val firmwareInfoState = MutableStateFlow<FirmwareInfo?>(null)
    /**
     * Read-only view for collectors; writes stay inside this class.
     */
    val firmwareInfoFlow: StateFlow<FirmwareInfo?> = firmwareInfoState.asStateFlow()

    /**
     * Binds the ring with serial sn and reports a Result. An sn that normalizes to null fails at
     * once with BindingDeviceInfoUnavailable and sends no request. The answer is decrypted into a
     * CardDevice. It succeeds only if it echoes type "ring" and the same normalized serial.
     * Otherwise the result is BindingMismatch, or BindingEmptyResponse when decryption yields
     * null.
     */
    suspend fun bindDevice(
        sn: String,
        bindingMeta: DeviceBindingMeta,
        sessionProvider: CachedTokenResolver2
    ): Result {
        val normalizedSn = normalizeDeviceBindingSn(sn)
            ?: return Result.Failure(BleErrorCode.BindingDeviceInfoUnavailable)
        return try {
            val configManager = ConfigManager.getInstance(application)
            val body = DeviceState2(
                clientInfo = dependencies.getUpdatedClientInfo(),
                deviceType = "ring",
                sn = normalizedSn,
                meta = bindingMeta
            )

            val encryptedResponse = dependencies.configStore.bindDevice(body, sessionProvider)
            // The resolver is resolved with the current uid and access token after the call. This
            // result is discarded, while the one computed in the next statement is passed to
            // decryption.
            sessionProvider.resolve(configManager.uid(), configManager.accessToken())

            val decryptedResp = ApiRequests.callWithDefaults(
                encryptedResponse, CardDevice::class.java,
                dependencies.cachedId, sessionProvider.resolve(configManager.uid(), configManager.accessToken())
            )

            if (decryptedResp != null) {
                sessionProvider.resolve(configManager.uid(), configManager.accessToken())

                // Both sides of the serial comparison are normalized, so the check does not depend
                // on how the server formats the serial it returns.
                if (decryptedResp.deviceType == "ring" &&
                    normalizeDeviceBindingSn(decryptedResp.sn) == normalizedSn
                ) {
                    Result.Success.INSTANCE
                } else {
                    Result.Failure(BleErrorCode.BindingMismatch)
                }
            } else {
                Result.Failure(BleErrorCode.BindingEmptyResponse)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Result.Failure(BleErrorCode.BindingNetworkError)
        } catch (e: Exception) {
            Result.Failure(BleErrorCode.OtherBindingError)
        }
    }

    /**
     * Asks ConfigManager for a session for uid. The result may be null, which getBindingStatus and
     * getRingDevices turn into a failure.
     */
    fun getBindingClient(uid: String): CachedTokenResolver2? {
        return ConfigManager.getInstance(application).createSession(uid)
    }

    /**
     * Asks the backend whether firmware newer or different from currentVersionName exists for this
     * hardware. The hardware version is trimmed and lowercased, and the version name only trimmed.
     * For example, " R1 " and " 1.2.0 " are sent as "r1" and "1.2.0". Either value being empty
     * after trimming returns null without a request.
     */
    suspend fun checkFirmware(
        hardwareVersion: String,
        currentVersionName: String
    ): FirmwareInfo? {
        val normalizedHardwareVersion = hardwareVersion.trim().lowercase()
        val normalizedCurrentVersionName = currentVersionName.trim()
        if (normalizedHardwareVersion.isEmpty() || normalizedCurrentVersionName.isEmpty()) {
            return null
        }

        return try {
            val request = FirmwareRequest(
                clientInfo = dependencies.getUpdatedClientInfo(),
                deviceType = "ring",
                hardwareVersion = normalizedHardwareVersion,
                currentVersionName = normalizedCurrentVersionName
            )
            Timber.tag("RingRepository")
                .d(
                    "checkFirmware request: deviceType=%s, hardwareVersion=%s, currentVersionName=%s, channel=%s",
                    request.deviceType,
                    request.hardwareVersion,
                    request.currentVersionName,
                    request.channel
                )

            val encryptedResponse = dependencies.configStore.checkFirmware(request)
            Timber.tag("RingRepository")
                .d(
                    "checkFirmware raw response: code=%s, desc=%s, hasData=%s",
                    encryptedResponse.code,
                    encryptedResponse.desc,
                    encryptedResponse.data != null
                )
            // A non-zero business code or a missing payload ends the check with null before
            // decryption. The published firmware info is left untouched in that case.
            if (encryptedResponse.code != StatusCode.CODE_0.code || encryptedResponse.data == null) {
                return null
            }

            // Unlike the binding calls, decryption here gets null instead of a resolved token.
            val decryptedResp = ApiRequests.callWithDefaults(
                encryptedResponse,
                FirmwareInfo::class.java,
                dependencies.cachedId,
                null
            ) ?: return null
            val downloadUrl = decryptedResp.downloadUrl
            // Only whether a download address exists is logged, not the address itself.
            val hasDownloadUrl = downloadUrl != null && downloadUrl.isNotBlank()
            Timber.tag("RingRepository")
                .d(
                    "checkFirmware response: updateAvailable=%s, direction=%s, versionName=%s, versionCode=%s, otaScheme=%s, fileSize=%s, hasDownloadUrl=%s, sha256=%s, releaseNotes=%s, releaseTime=%s",
                    decryptedResp.updateAvailable,
                    decryptedResp.direction,
                    decryptedResp.versionName,
                    decryptedResp.versionCode,
                    decryptedResp.otaScheme,
                    decryptedResp.fileSize,
                    hasDownloadUrl,
                    decryptedResp.sha256,
                    decryptedResp.releaseNotes,
                    decryptedResp.releaseTime
                )
            // Published only after a full decrypt, so collectors of firmwareInfoFlow never see a
            // partial or rejected answer.
            firmwareInfoState.value = decryptedResp
            decryptedResp
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Recoverable failures are logged as warnings, everything else as errors
            Timber.tag("RingRepository").log(
                if (e is RecoverableException) Log.WARN else Log.ERROR,
                e,
                "checkFirmware request or response parsing failed: hardwareVersion=%s, currentVersionName=%s, error=%s",
                normalizedHardwareVersion,
                normalizedCurrentVersionName,
                e.javaClass.simpleName
            )
            // Request, network and parsing failures all report as "no firmware info" to the
            // caller.
            null
        }
    }

    /**
     * Downloads the image of [firmwareInfo] into the cache (firmware_<key>.bin), reporting the
     * bytes downloaded and the total (the declared size, else the answer's length); a cached image
     * that passes its checks is taken as it is. Null when the image fails its checks (size, SHA-256,
     * an https address: FirmwareValidator) or the cache can't be made. The body of
     * RingRepository#downloadFirmware, whose Java form (FirmwareDownloadContinuation) is written
     * against another form of this class (its context and network client fields).
     */
    suspend fun downloadFirmware(firmwareInfo: FirmwareInfo, onProgress: (Long, Long) -> Unit): File? =
        withContext(Dispatchers.IO) {
            // The key fixes the cached file name, so a later call with info giving the same key
            // reuses the stored image.
            val fileKey = FirmwareValidator.fileKey(firmwareInfo)
            // A null downloadUrl throws IllegalArgumentException here. This method has no catch,
            // so it reaches the caller, as do the IOExceptions below.
            val url = requireNotNull(firmwareInfo.downloadUrl).trim()
            val cacheDir = File(application.cacheDir, "")
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                Diagnostics.log("Unable to create firmware cache directory")
                return@withContext null
            }
            val firmwareFile = File(cacheDir, "firmware_" + fileKey + ".bin")
            // A cached image is returned only if it passes the same checks as a fresh download.
            // Progress is reported once as complete, for example (2048, 2048) for a 2048-byte
            // file.
            if (firmwareFile.isFile && FirmwareValidator.isValidFile(firmwareFile, firmwareInfo)) {
                onProgress(firmwareFile.length(), firmwareFile.length())
                return@withContext firmwareFile
            }
            // A cached file that failed its checks and any leftover part file are removed, so the
            // download starts from byte zero.
            firmwareFile.delete()
            // Bytes are written to the part file first. The final name receives the image only
            // after validation succeeds.
            val partFile = File(cacheDir, firmwareFile.name + ".part")
            partFile.delete()
            val request = Request.Builder().url(url).get().build()
            // Redirects between http and https are not followed: the image comes from its https address.
            val client = dependencies.longClient.newBuilder().followSslRedirects(false).build()
            // use closes the response even when the status or body checks throw.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Firmware download failed: HTTP " + response.code)
                val body = response.body ?: throw IOException("Firmware response body is empty")
                val fileSize = firmwareInfo.fileSize
                // A missing or non-positive declared size falls back to the response length.
                val totalBytes = if (fileSize != null && fileSize > 0L) fileSize else body.contentLength()
                // Progress is reported after each chunk of up to 16384 bytes. If no size was
                // declared and the server sends no length, totalBytes is -1, which is OkHttp's
                // contentLength for an unknown length.
                var downloaded = 0L
                body.byteStream().use { input ->
                    FileOutputStream(partFile).use { output ->
                        val buffer = ByteArray(16384)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            onProgress(downloaded, totalBytes)
                        }
                        output.flush()
                    }
                }
            }
            // The finished part file is validated before it takes the final name. A plain rename
            // is tried first, and FileMover.move is used when the rename returns false.
            if (FirmwareValidator.isValidFile(partFile, firmwareInfo)) {
                if (!partFile.renameTo(firmwareFile)) FileMover.move(partFile, firmwareFile)
                return@withContext firmwareFile
            }
            // A part file that fails validation is deleted, so the next call downloads afresh.
            partFile.delete()
            Diagnostics.log("Firmware file validation failed")
            null
        }

    /**
     * Reduces getBindingStatus to the status on success or null on any failure, dropping the error
     * code.
     */
    suspend fun fetchBindingStatus(
        bindingClient: CachedTokenResolver2?,
        sn: String,
    ): DeviceBindingStatus? {
        return when (val result = getBindingStatus(bindingClient, sn)) {
            is SyncResult3.Success -> result.status
            is SyncResult3.Failure -> null
        }
    }

    /**
     * Queries whether the ring with serial sn is bound. It uses bindingClient, or a session for
     * the stored uid when bindingClient is null. Failures: BindingDeviceInfoUnavailable for an sn
     * that doesn't normalize, OtherBindingError when no session exists or on unexpected
     * exceptions, BindingNetworkError on IOException, BindingEmptyResponse when decryption yields
     * null, BindingMismatch when the answer names another type or serial.
     */
    suspend fun getBindingStatus(
        bindingClient: CachedTokenResolver2?,
        sn: String,
    ): SyncResult3 {
        val configManager = ConfigManager.getInstance(application)
        val normalizedSn = normalizeDeviceBindingSn(sn)
            ?: return SyncResult3.Failure(
                BleErrorCode.BindingDeviceInfoUnavailable
            )
        val session = bindingClient ?: getBindingClient(configManager.uid() ?: "")
        ?: return SyncResult3.Failure(
            BleErrorCode.OtherBindingError
        )

        // Declared outside try so the catch blocks can log how far the response got. They keep
        // null, false and 0 if the request itself threw.
        var businessCode: Int? = null
        var hasEncryptedPayload = false
        var encryptedPayloadLength = 0

        return try {
            val body = DeviceState2(
                clientInfo = dependencies.getUpdatedClientInfo(),
                deviceType = "ring",
                sn = normalizedSn,
            )
            Timber.tag("RingRepository").d("getBindingStatus request: deviceId=%s", normalizedSn)

            val encryptedResponse = dependencies.configStore.getDeviceStatus(body, session)
            session.resolve(configManager.uid(), configManager.accessToken())

            businessCode = encryptedResponse.code
            hasEncryptedPayload = !encryptedResponse.data.isNullOrEmpty()
            encryptedPayloadLength = encryptedResponse.data?.length ?: 0

            Timber.tag("RingRepository").d(
                "getBindingStatus transport: deviceId=%s, businessCode=%s, hasEncryptedPayload=%s, encryptedPayloadLength=%s",
                normalizedSn,
                businessCode,
                hasEncryptedPayload,
                encryptedPayloadLength
            )

            val decryptedResp = ApiRequests.callWithDefaults(
                encryptedResponse,
                DeviceBindingStatus::class.java,
                dependencies.cachedId,
                session.resolve(configManager.uid(), configManager.accessToken())
            )

            when {
                decryptedResp == null -> {
                    // The reason only separates a non-zero business code from a zero code with an
                    // empty or undecodable payload. Both give the same Failure.
                    val reason =
                        if (businessCode != StatusCode.CODE_0.code) "business_code_not_success" else "empty_or_unparseable_payload"
                    Timber.tag("RingRepository").w(
                        "getBindingStatus rejected: deviceId=%s, reason=%s, businessCode=%s, hasEncryptedPayload=%s, encryptedPayloadLength=%s",
                        normalizedSn,
                        reason,
                        businessCode,
                        hasEncryptedPayload,
                        encryptedPayloadLength
                    )
                    SyncResult3.Failure(BleErrorCode.BindingEmptyResponse)
                }

                else -> {
                    session.resolve(configManager.uid(), configManager.accessToken())
                    // Both identity checks are computed separately so a mismatch log shows which
                    // one failed.
                    val deviceTypeMatches = decryptedResp.deviceType == "ring"
                    val serialNumberMatches =
                        normalizeDeviceBindingSn(decryptedResp.sn) == normalizedSn
                    when {
                        deviceTypeMatches && serialNumberMatches -> {
                            Timber.tag("RingRepository").d(
                                "getBindingStatus accepted: deviceId=%s, bound=%s, ownerPresent=%s",
                                normalizedSn,
                                decryptedResp.bound,
                                decryptedResp.owner != null
                            )
                            // The status is returned whether or not the device is currently bound;
                            // bound and owner are left for the caller to read.
                            SyncResult3.Success(decryptedResp)
                        }

                        else -> {
                            Timber.tag("RingRepository").w(
                                "getBindingStatus rejected: deviceId=%s, reason=identity_mismatch, deviceTypeMatches=%s, serialNumberMatches=%s, responseSnPresent=%s, responseSn=%s",
                                normalizedSn,
                                deviceTypeMatches,
                                serialNumberMatches,
                                !decryptedResp.sn.isNullOrBlank(),
                                decryptedResp.sn?.trim()
                            )
                            SyncResult3.Failure(BleErrorCode.BindingMismatch)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // A RecoverableException is logged at warning level and anything else at error level,
            // as in checkFirmware.
            Timber.tag("RingRepository").log(
                if (e is RecoverableException) Log.WARN else Log.ERROR,
                e,
                "getBindingStatus failed by network: deviceId=%s, businessCode=%s, hasEncryptedPayload=%s, encryptedPayloadLength=%s, error=%s: %s",
                normalizedSn,
                businessCode,
                hasEncryptedPayload,
                encryptedPayloadLength,
                e.javaClass.simpleName,
                e.message
            )
            SyncResult3.Failure(BleErrorCode.BindingNetworkError)
        } catch (e: Exception) {
            Timber.tag("RingRepository").log(
                if (e is RecoverableException) Log.WARN else Log.ERROR,
                e,
                "getBindingStatus failed: deviceId=%s, businessCode=%s, hasEncryptedPayload=%s, encryptedPayloadLength=%s, error=%s: %s",
                normalizedSn,
                businessCode,
                hasEncryptedPayload,
                encryptedPayloadLength,
                e.javaClass.simpleName,
                e.message
            )
            SyncResult3.Failure(BleErrorCode.OtherBindingError)
        }
    }

    /**
     * Lists the devices bound to uid and keeps only the rings. Returns null when no session exists
     * for uid, decryption yields null, the device list is null, or any exception occurs.
     */
    suspend fun getRingDevices(
        uid: String
    ): List<Device>? {
        val configManager = ConfigManager.getInstance(application)
        val session = getBindingClient(uid) ?: return null
        return try {
            val body = DeviceListRequest(
                clientInfo = dependencies.getUpdatedClientInfo(),
            )

            val encryptedResponse = dependencies.configStore.listDevices(body, session)
            session.resolve(configManager.uid(), configManager.accessToken())
            val decryptedResp = ApiRequests.callWithDefaults(
                encryptedResponse,
                DeviceBindingListResponse::class.java,
                dependencies.cachedId,
                session.resolve(configManager.uid(), configManager.accessToken())
            ) ?: return null
            session.resolve(configManager.uid(), configManager.accessToken())

            val devices = decryptedResp.devices ?: return null
            // A single ring entry whose serial doesn't normalize rejects the whole list with null,
            // rather than dropping that entry. Non-ring entries are not checked and are removed by
            // the filter.
            val hasInvalidRingBinding = devices.any { device ->
                device.deviceType == "ring" &&
                    normalizeDeviceBindingSn(device.sn) == null
            }
            if (hasInvalidRingBinding) {
                return null
            }
            // An empty list means the account has no ring entries, as distinct from null, which
            // means the list could not be obtained or trusted.
            devices.filter { it.deviceType == "ring" }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends a DeviceInfo carrying the app's package name through configStore.renameDevice. Returns
     * true only when the decrypted CardDevice names type "ring" and the same normalized serial. A
     * serial that doesn't normalize, a null decrypt or any exception gives false.
     */
    suspend fun isDeviceBound(
        tokenResolver: CachedTokenResolver2, sn: String, version: String
    ): Boolean {
        val normalizedSn = normalizeDeviceBindingSn(sn) ?: return false
        return try {
            val configManager = ConfigManager.getInstance(application)
            val body = DeviceInfo(
                clientInfo = dependencies.getUpdatedClientInfo(),
                deviceType = "ring",
                sn = normalizedSn,
                appName = application.packageName,
            )

            val encryptedResponse = dependencies.configStore.renameDevice(body, tokenResolver)
            tokenResolver.resolve(configManager.uid(), configManager.accessToken())
            val decryptedResp = ApiRequests.callWithDefaults(
                encryptedResponse, CardDevice::class.java,
                dependencies.cachedId, tokenResolver.resolve(configManager.uid(), configManager.accessToken())
            )

            if (decryptedResp != null) {
                tokenResolver.resolve(configManager.uid(), configManager.accessToken())
                decryptedResp.deviceType == "ring" &&
                        normalizeDeviceBindingSn(decryptedResp.sn) == normalizedSn
            } else false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Asks the backend to unbind the ring and returns true only when the business code equals
     * CODE_0's. Unlike bindDevice, the answer is not decrypted or checked against the serial. A
     * serial that doesn't normalize, or any exception, gives false.
     */
    suspend fun unbindDevice(
        sn: String,
        bindingMeta: DeviceBindingMeta,
        sessionProvider: CachedTokenResolver2
    ): Boolean {
        val normalizedSn = normalizeDeviceBindingSn(sn) ?: return false
        return try {
            val configManager = ConfigManager.getInstance(application)
            val body = DeviceState2(
                clientInfo = dependencies.getUpdatedClientInfo(),
                deviceType = "ring",
                sn = normalizedSn,
                meta = bindingMeta
            )

            val encryptedResponse = dependencies.configStore.unbindDevice(body, sessionProvider)
            sessionProvider.resolve(configManager.uid(), configManager.accessToken())
            encryptedResponse.code == StatusCode.CODE_0.code
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
