package app.lang

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LangTest {
    /**
     * Versions compare component by component, major first: 1.6.21 beats 1.5.255 because minor 6 >
     * 5, even though patch 21 < 255. A component outside 0..255, such as 256 or -1, throws
     * IllegalArgumentException.
     */
    @Test
    fun versionsCompareAndRejectOutOfRange() {
        assertTrue(KotlinVersion(1, 6, 21) > KotlinVersion(1, 5, 255))
        assertTrue(KotlinVersion(0, 0, 1) < KotlinVersion(0, 1, 0))
        assertEquals(KotlinVersion(1, 6, 21), KotlinVersion.CURRENT)
        assertEquals("1.6.21", KotlinVersion.CURRENT.toString())
        assertThrows(IllegalArgumentException::class.java) { KotlinVersion(1, 256, 0) }
        assertThrows(IllegalArgumentException::class.java) { KotlinVersion(-1, 0, 0) }
    }

    /**
     * The first computation throws, and the lazy stays uninitialized. The next read retries and
     * gets "value2", and later reads return that cached value, so calls ends at 2.
     */
    @Test
    fun lazyComputesOnceAndRetriesAfterAThrow() {
        var calls = 0
        val lazy = SynchronizedLazyImpl {
            calls++
            if (calls == 1) throw IllegalStateException("first")
            "value$calls"
        }
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertThrows(IllegalStateException::class.java) { lazy.value }
        assertEquals(false, lazy.isInitialized())
        assertEquals("value2", lazy.value)
        assertEquals("value2", lazy.value)
        assertEquals(2, calls)
        assertTrue(lazy.isInitialized())
    }

    @Test
    fun failureAndUnit() {
        val error = IllegalStateException("x")
        assertEquals(Result.Failure(error), Result.Failure(error))
        // Failures equal only when they wrap the same exception object; two exceptions with the
        // same message are still distinct.
        assertEquals(false, Result.Failure(error) == Result.Failure(IllegalStateException("x")))
        assertSame(error, Result.exceptionOrNull(Result.Failure(error)))
        assertNull(Result.exceptionOrNull("value"))
        assertEquals("kotlin.Unit", Unit.toString())
    }
}
