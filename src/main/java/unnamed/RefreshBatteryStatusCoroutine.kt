package unnamed

import com.prirelia.ring.sdk.RingClient

// Refreshes the ring's battery status through the ring command queue
suspend fun RingClientHolder.refreshBatteryStatusCoroutine(activeClient: RingClient?, bindingState: RingBinding) =
    RingCommandQueue.execute { fetchBatteryStatus(activeClient, bindingState) }
