/*
 * Hands out and takes back per-collector slots from a growable array, counting active collectors
 * under this object's lock. Both allocateSlot and freeSlot change the count and the slots while
 * holding the lock. Only after releasing it do they resume any waiting continuations and report a
 * +1 or -1 change to the subscription count state, if one has been created.
 */
package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot> {
    public var slots: Array<S?>? = null
    public var nextIndex: Int = 0

    public abstract fun createSlot(): S
    public abstract fun createSlotArray(): Array<S?>

    public fun allocateSlot(): S {
        val result: S
        val createdState: SubscriptionCountState?
        synchronized(this) {
            var currentSlots = slots
            if (currentSlots == null) {
                currentSlots = createSlotArray()
                slots = currentSlots
            } else if (collectorCount >= currentSlots.size) {
                // When every slot is taken, the array doubles: with 4 slots and 4 collectors it
                // grows to 8, and indices 4 to 7 stay null until the scan fills them.
                currentSlots = currentSlots.copyOf(currentSlots.size * 2)
                slots = currentSlots
            }

            var slot: S?
            var i = nextIndex
            // Scans in a circle from nextIndex, creating missing slots, until one accepts
            // allocation; the index after that slot becomes the next starting point.
            do {
                slot = currentSlots[i]
                if (slot == null) {
                    slot = createSlot()
                    currentSlots[i] = slot
                }
                i++
                if (i >= currentSlots.size) i = 0
            } while (!slot.allocateLocked(this))

            nextIndex = i
            collectorCount++
            createdState = countState
            result = slot
        }
        if (createdState != null) createdState.emit(1)
        return result
    }

    public fun freeSlot(slot: S) {
        val createdState: SubscriptionCountState?
        val toResume: Array<Continuation<Unit>?>
        synchronized(this) {
            collectorCount--
            createdState = countState
            // With no collectors left, the next scan starts again at index 0.
            if (collectorCount == 0) nextIndex = 0
            toResume = slot.freeLocked(this)
        }
        for (c in toResume) {
            if (c != null) c.resume(Unit)
        }
        if (createdState != null) createdState.emit(-1)
    }

    public val subscriptionCount: SubscriptionCountState
        get() {
            synchronized(this) {
                // Created lazily and seeded with the current count, so later allocations and frees
                // report their changes to it.
                return countState ?: SubscriptionCountState(1, Int.MAX_VALUE, 2).apply {
                    trySetValue(collectorCount)
                    countState = this
                }
            }
        }

    public var collectorCount: Int = 0

    public var countState: SubscriptionCountState? = null
}
