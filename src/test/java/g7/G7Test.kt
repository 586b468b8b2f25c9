package g7

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class G7Test {
    @Test
    fun versionsCompareAndRejectOutOfRange() {
        assertTrue(b_2(1, 6, 21) > b_2(1, 5, 255))
        assertTrue(b_2(0, 0, 1) < b_2(0, 1, 0))
        assertEquals(b_2(1, 6, 21), b_2.CURRENT)
        assertEquals("1.6.21", b_2.CURRENT.toString())
        assertThrows(IllegalArgumentException::class.java) { b_2(1, 256, 0) }
        assertThrows(IllegalArgumentException::class.java) { b_2(-1, 0, 0) }
    }

    @Test
    fun lazyComputesOnceAndRetriesAfterAThrow() {
        var calls = 0
        val lazy = f_2 {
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
        assertEquals(e_2.a_2(error), e_2.a_2(error))
        assertEquals(false, e_2.a_2(error) == e_2.a_2(IllegalStateException("x")))
        assertSame(error, e_2.exceptionOrNull(e_2.a_2(error)))
        assertNull(e_2.exceptionOrNull("value"))
        assertEquals("kotlin.Unit", h_2.toString())
    }
}
