/*
 * Manages devices of type "card" against a remote config service: it binds, renames, unbinds,
 * checks status, lists devices and looks up firmware. Most operations first normalize the serial
 * and get a session from sessionFor, then send a request through cardApi.configStore. The response
 * is decoded with ApiRequests.callWithDefaults, and the call counts as a success only if the
 * decoded device is a card whose normalized serial equals the requested one. Between these steps,
 * session.resolve is called with the current uid and access token from ConfigManager. Failures
 * become false, null or a SyncResult, except CancellationException, which every method rethrows.
 */
package unnamed

import android.app.Application
import android.util.Log
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Binds, renames, unbinds and queries card devices for the current account.
 */
class CardBindManager(private val application: Application) {
    /**
     * Obtained once at construction and shared by every method for configStore, the client info
     * and cachedId.
     */
    private val cardApi = ApiClientHolder2.getInstance(application)

    /**
     * A blank serial or a missing session returns false before any request is sent. For example, "
     * AB12 " is sent as "AB12", and the result is true only if the server answers with a card
     * whose serial normalizes to "AB12".
     */
    suspend fun bindCard(sn: String, requestMeta: DeviceBindingMeta?): Boolean {
        val normalized = CardSerials.normalizeSn(sn) ?: return false
        val session = sessionFor() ?: return false
        return try {
            val raw = cardApi.configStore.bindDevice(
                DeviceState2(
                    cardApi.getUpdatedClientInfo(),
                    "card",
                    normalized,
                    requestMeta
                ),
                session
            )
            // The value returned by resolve is not used here; it is resolved again when passed to
            // the decoder on the next call.
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            logBindResult("bind", raw, normalized)
            // Decodes the raw response as a CardDevice; a null result means there is no device to
            // compare and gives false.
            val dev = ApiRequests.callWithDefaults(
                raw,
                CardDevice::class.java,
                cardApi.cachedId,
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            )
            if (dev != null) {
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
                dev.deviceType == "card" &&
                    CardSerials.normalizeSn(dev.sn) == normalized
            } else {
                false
            }
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so this catch must come before the
            // generic one, or cancellation would be swallowed and turned into false.
            throw e
        } catch (e: Exception) {
            // Any other failure, including network and decoding errors, is reported only as false.
            false
        }
    }

    /**
     * Uses the session the caller passes in rather than sessionFor, and sends the package name and
     * displayName along with the normalized serial.
     */
    suspend fun renameCard(
        session: CachedTokenResolver,
        sn: String,
        displayName: String
    ): Boolean {
        val normalized = CardSerials.normalizeSn(sn) ?: return false
        return try {
            val raw = cardApi.configStore.renameDevice(
                DeviceInfo(
                    cardApi.getUpdatedClientInfo(),
                    "card",
                    normalized,
                    application.packageName,
                    displayName
                ),
                session
            )
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            // The elvis return inside the try exits renameCard with false when decoding yields no
            // device.
            val dev = ApiRequests.callWithDefaults(
                raw,
                CardDevice::class.java,
                cardApi.cachedId,
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            ) ?: return false
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            dev.deviceType == "card" &&
                CardSerials.normalizeSn(dev.sn) == normalized
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unbinding counts as a success only when the server echoes back a card with the same
     * normalized serial; an empty or mismatched reply gives false.
     */
    suspend fun unbindCard(sn: String): Boolean {
        val normalized = CardSerials.normalizeSn(sn) ?: return false
        val session = sessionFor() ?: return false
        return try {
            val raw = cardApi.configStore.unbindDevice(
                DeviceState2(
                    cardApi.getUpdatedClientInfo(),
                    "card",
                    normalized
                ),
                session
            )
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            logBindResult("unbind", raw, normalized)
            val dev = ApiRequests.callWithDefaults(
                raw,
                CardDevice::class.java,
                cardApi.cachedId,
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            )
            if (dev != null) {
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
                dev.deviceType == "card" &&
                    CardSerials.normalizeSn(dev.sn) == normalized
            } else {
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the server's [Device] status for [sn], or `null`
     * unless the status check succeeded.
     */
    suspend fun getDeviceStatus(sn: String): Device? {
        // Retryable, Rejected and AccountChanged all map to null, so callers of this method cannot
        // tell them apart.
        return (checkDeviceStatus(sn) as? SyncResult.Success)?.status
    }

    /**
     * Invalid input or no session gives Rejected without a request; otherwise the response code,
     * the decoded device and the exception type decide which result is returned.
     */
    suspend fun checkDeviceStatus(sn: String): SyncResult {
        val normalized = CardSerials.normalizeSn(sn) ?: return SyncResult.Rejected
        val session = sessionFor() ?: return SyncResult.Rejected
        return try {
            val raw = cardApi.configStore.getDeviceStatus(
                DeviceState2(
                    cardApi.getUpdatedClientInfo(),
                    "card",
                    normalized
                ),
                session
            )
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            logBindResult("status", raw, normalized)
            // Server-side codes are checked before the success code, so a code of 503 gives
            // Retryable and 404 falls through to Rejected below.
            if (raw.code in 500..599) {
                return SyncResult.Retryable
            }
            // Any code other than CODE_0 is final, and nothing is decoded.
            if (raw.code != StatusCode.CODE_0.code) {
                return SyncResult.Rejected
            }

            val dev = ApiRequests.callWithDefaults(
                raw,
                Device::class.java,
                cardApi.cachedId,
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            )
            if (dev != null) {
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
                // A device of another type, or with a different serial, gives Rejected through the
                // fall-through below.
                val matched = if (dev.deviceType == "card" &&
                    CardSerials.normalizeSn(dev.sn) == normalized
                ) dev else null
                if (matched != null) {
                    return SyncResult.Success(matched)
                }
            }
            SyncResult.Rejected
        } catch (e: CancellationException) {
            throw e
        } catch (e: AccountSessionChangedException) {
            SyncResult.AccountChanged
        } catch (e: HttpException) {
            // An HTTP failure of 502 gives Retryable, while 401 gives Rejected.
            if (e.code() in 500..599) SyncResult.Retryable else SyncResult.Rejected
        } catch (e: IOException) {
            // Transport failures are treated as temporary.
            SyncResult.Retryable
        } catch (e: Exception) {
            SyncResult.Rejected
        }
    }

    /** Returns every bound card visible to this account, or `null` on failure. */
    suspend fun listBoundCards(): List<Device>? {
        // With no session the result is null, the same as for a failed request.
        val session = sessionFor() ?: return null
        return try {
            val raw = cardApi.configStore.listDevices(
                DeviceListRequest(cardApi.getUpdatedClientInfo()),
                session
            )
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            val listResponse = ApiRequests.callWithDefaults(
                raw,
                DeviceBindingListResponse::class.java,
                cardApi.cachedId,
                session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            ) ?: return null
            session.resolve(ConfigManager.getInstance(application).uid(), ConfigManager.getInstance(application).accessToken())
            // Every listed card must carry a usable serial.
            if (CardSerials.toSerialSet(listResponse.devices) == null) return null
            // Non-card entries neither fail the serial check above nor appear in the result; an
            // empty device list passes and gives an empty list.
            listResponse.devices?.filter { it.deviceType == "card" }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Asks the backend which firmware the paired card needs. [otaScheme] is
     * forwarded with the request.
     *
     * Returns `null` on any failure.
     */
    suspend fun checkFirmware(sn: String, version: String, otaScheme: String): FirmwareInfo? {
        // Trims directly instead of using normalizeSn, and this request takes no session.
        val normalized = sn.trim()
        val baseline = version.trim()
        if (normalized.isEmpty() || baseline.isEmpty()) return null
        return try {
            val raw = cardApi.configStore.checkFirmware(
                FirmwareRequest(
                    clientInfo = cardApi.getUpdatedClientInfo(),
                    deviceType = "card",
                    sn = normalized,
                    version = baseline,
                    otaScheme = otaScheme
                )
            )
            // A non-zero code or missing data is logged without firmware fields and gives null.
            if (raw.code != StatusCode.CODE_0.code || raw.data == null) {
                logBindResult("firmware", raw)
                return null
            }
            // Unlike the other calls, the decoder is called here without a session value.
            val info = ApiRequests.callWithDefaults(raw, FirmwareInfo::class.java, cardApi.cachedId)
            logBindResult("firmware", raw, firmware = info)
            info
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are logged and reported as no firmware info.
            Timber.tag("CardBind")
                .log(
                    if (e is ProbeException) Log.WARN else Log.ERROR,
                    e,
                    "checkFirmware failed: ${e.message}"
                )
            null
        }
    }

    /**
     * The default uid is read from ConfigManager on each call. A null or blank uid gives null;
     * otherwise the trimmed uid is passed to createSession, so " u1 " becomes "u1".
     */
    fun sessionFor(uid: String? = ConfigManager.getInstance(application).uid()): CachedTokenResolver? {
        val config = ConfigManager.getInstance(application)
        return uid
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { config.createSession(it) }
    }

    /**
     * Writes one debug line per call, with the operation name, the response code, whether data was
     * present, any firmware fields and a masked serial.
     */
    private fun logBindResult(op: String, code: ErrorResponse, sn: String? = null, firmware: FirmwareInfo? = null) {
        // Firmware fields are only rendered when the response carries any of them.
        val fwData = if (firmware != null) {
            // If every field is null the firmware part is left out. Otherwise missing strings
            // print as empty and a missing fileSize prints as -1.
            if (firmware.updateAvailable != null
                || firmware.otaScheme != null
                || firmware.versionName != null
                || firmware.fileSize != null
            ) {
                " update=${firmware.updateAvailable} " +
                    "scheme=${firmware.otaScheme.orEmpty()} " +
                    "version=${firmware.versionName.orEmpty()} " +
                    "size=${firmware.fileSize ?: -1}"
            } else ""
        } else ""
        // Only the last four characters of the serial are logged.
        val snData = if (sn != null && !sn.isBlank()) {
            val trimmed = sn.trim()
            " sn=" + if (trimmed.isNotEmpty()) {
                // "AB12" and "AB" both log as "****", and "ABCDEF12" logs as "…EF12".
                if (trimmed.length <= 4) "****" else "…${trimmed.takeLast(4)}"
            } else ""
        } else ""
        Timber.tag("CardBind").d("op=$op code=${code.code} hasData=${code.data != null}$fwData$snData")
    }

    /**
     * Serial-number helpers for card devices.
     */
    object CardSerials {
        /**
         * Null or whitespace-only input gives null; anything else comes back trimmed, so " x "
         * becomes "x".
         */
        fun normalizeSn(raw: String?): String? {
            return raw?.trim()?.takeIf { it.isNotEmpty() }
        }

        /**
         * A null list gives null, and non-card entries are ignored. Any card with a null or blank
         * serial makes the whole result null through the non-local return from the inline map
         * lambda. Duplicates collapse, so cards "A" and " A " give {"A"}.
         */
        fun toSerialSet(devices: List<Device>?): Set<String>? {
            if (devices == null) return null
            return devices
                .filter { it.deviceType == "card" }
                .map { item -> item.sn?.trim()?.takeIf { it.isNotEmpty() } ?: return null }
                .toSet()
        }
    }
}
