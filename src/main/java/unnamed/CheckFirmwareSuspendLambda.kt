// SuspendLambda and DebugMetadata are internal to the Kotlin runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Maps each of the four suspension labels to a source line for stack traces and debuggers, and
 * names invokeSuspend as the method that resumes.
 */
@DebugMetadata(
    c = "com.lorleto.prirelia.common.ui.settings.devices.CardDeviceViewModel\$checkFirmware\$1",
    f = "CardDeviceViewModel.kt",
    l = [304, 306, 310, 311],
    m = "invokeSuspend",
    v = 1
)
/**
 * Finds the link client for request.mac, waits for runCheck to allow the check, and fetches
 * firmware info. If the fetch fails while the card is recording, it retries the check and fetch
 * once. The result is applied only if the same device and client are still current. The label
 * field records which of four suspension points to resume at.
 */
class CheckFirmwareSuspendLambda(
    @JvmField val viewModel: CardDeviceViewModel,
    @JvmField val request: CardOtaTarget,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Keeps the client found at the start across suspensions, so the final identity check compares
     * against the same instance.
     */
    @JvmField var currentSlot: DeviceConnection? = null
    /**
     * 0 means not started, 1 awaits the first runCheck, 2 the first fetch, 3 the retry runCheck
     * and 4 the retry fetch; any other value is rejected.
     */
    @JvmField var label: Int = 0

    /**
     * Each call builds a fresh instance sharing the view model and request; the scope value is not
     * used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CheckFirmwareSuspendLambda(viewModel, request, completion) as Continuation<Unit>
    }

    /**
     * Starts a new instance at label 0 and runs it until its first suspension or until it
     * completes.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CheckFirmwareSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // On first entry, a failed start result is rethrown before any work is done.
            result.getOrThrow()
        } else if (label !in 1..4) {
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Locals do not survive a suspension, so the client is reloaded from the field on every
        // resume.
        var slot = currentSlot
        lateinit var info: FirmwareCheckResult
        var outcome: Any? = null
        // The cleanup in finally only runs once the check has completed, not on suspension
        var suspended = false
        try {
            if (label == 0) {
                // With no client for the MAC, the coroutine ends at once. The finally block still
                // calls finishChecking, because suspended stays false.
                val client = viewModel.repository.linkClients.findClient(request.mac) ?: return Unit
                currentSlot = client
                slot = client
                label = 1
                outcome = FirmwareSession.runCheck(
                    SessionMatcher2(viewModel, request),
                    SlotMatcher(viewModel, request, client),
                    ContinuationWrap(viewModel, 1),
                    FirmwareWaitLambda(1, null),
                    this
                )
                // Setting suspended before returning stops the finally block from ending the
                // checking state while the coroutine is only paused.
                if (outcome === COROUTINE_SUSPENDED) {
                    suspended = true
                    return outcome
                }
            } else if (label == 1) {
                outcome = result.getOrThrow()
            }
            if (label == 1) {
                // A false result from runCheck ends the check without fetching.
                if (!(outcome as Boolean)) {
                    return Unit
                }
            }
            if (label == 1 || label == 2) {
                try {
                    if (label == 1) {
                        currentSlot = slot
                        label = 2
                        outcome = viewModel.firmwareApi.fetchFirmwareInfo(request.mac, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            suspended = true
                            return outcome
                        }
                    } else {
                        // A failure delivered on resume is thrown here, so it reaches the same
                        // recording retry as a direct failure.
                        outcome = result.getOrThrow()
                    }
                    info = outcome as FirmwareCheckResult
                } catch (e: Exception) {
                    // A card that is still recording gets one more attempt
                    if (e is CancellationException) {
                        throw e
                    }
                    // The retry happens only while the device status is Recording; otherwise the
                    // error goes to the outer catch and is reported as NoPayload.
                    if (viewModel.repository.getDeviceState(request.mac).status != DeviceStatus.Recording) {
                        throw e
                    }
                    currentSlot = slot
                    label = 3
                    outcome = FirmwareSession.runCheck(
                        SessionMatcher2(viewModel, request),
                        SlotMatcher(viewModel, request, slot),
                        ContinuationWrap(viewModel, 1),
                        FirmwareWaitLambda(1, null),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        suspended = true
                        return outcome
                    }
                }
            } else {
                // Resumes at labels 3 and 4 take their value here.
                outcome = result.getOrThrow()
            }
            if (label == 3) {
                if (!(outcome as Boolean)) {
                    return Unit
                }
                currentSlot = slot
                label = 4
                outcome = viewModel.firmwareApi.fetchFirmwareInfo(request.mac, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    suspended = true
                    return outcome
                }
            }
            if (label == 4) {
                info = outcome as FirmwareCheckResult
            }
            // If another device connected, or the MAC now maps to a different client instance, the
            // fetched info is dropped.
            if (viewModel.repository.getConnectedDeviceId() == request.deviceId
                && viewModel.repository.linkClients.findClient(request.mac) === slot) {
                CardDeviceViewModel.applyFirmwareResult(viewModel, info, request)
            }
        } catch (e: CancellationException) {
            // Cancellation propagates without a NoPayload result, but finishChecking still runs in
            // finally.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a failed retry, is reported as NoPayload with no info.
            CardDeviceViewModel.applyFirmwareResult(viewModel, FirmwareCheckResult(FirmwareCheckStatus.NoPayload, null), request)
        } finally {
            if (!suspended) {
                viewModel.updateState(viewModel.currentState().finishChecking())
            }
        }
        return Unit
    }
}
