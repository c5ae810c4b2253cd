/*
 * Checks that EventCallbackManager queues events triggered before a callback is set and replays
 * them in order once one arrives, and that a holder wrapping a null callback drops events.
 */
package uts.sdk.modules.jgJpushU

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventCallbackManagerTest {

    @Test
    fun eventsBeforeCallbackAreReplayedInOrder() {
        val manager = EventCallbackManager()
        val first = EventCallBack()
        val second = EventCallBack()
        manager.triggerCallBack(first)
        manager.triggerCallBack(second)
        val got = ArrayList<EventCallBack>()

        // Setting the callback replays first and second, then the later trigger is delivered live,
        // giving first, second, first.
        manager.setEventCallBack(EventCallBackParams { got.add(it) })
        manager.triggerCallBack(first)

        assertEquals(listOf(first, second, first), got)
        assertTrue(manager.hasCallBack())
    }

    @Test
    fun holderWithoutCallbackDropsEvents() {
        val manager = EventCallbackManager()
        // The null-callback holder takes this event, so nothing stays queued for the real callback
        // set below.
        manager.setEventCallBack(EventCallBackParams(null))
        manager.triggerCallBack(EventCallBack())
        val got = ArrayList<EventCallBack>()

        manager.setEventCallBack(EventCallBackParams { got.add(it) })

        assertFalse(EventCallbackManager().hasCallBack())
        assertTrue(got.isEmpty())
    }
}
