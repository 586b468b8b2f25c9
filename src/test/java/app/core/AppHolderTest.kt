/*
 * Checks that AppHolder.getInstance returns one shared instance. Its check answers true when
 * called on the test thread and false from a newly started thread, whose result is read after
 * join.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppHolderTest {
    @Test
    fun oneInstanceAskingItsDelegate() {
        val holder = AppHolder.getInstance()
        assertSame(holder, AppHolder.getInstance())
        assertEquals(true, holder.check())
        var offMain = true
        thread { offMain = holder.check() }.join()
        assertEquals(false, offMain)
    }
}
