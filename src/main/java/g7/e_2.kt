package g7

import java.io.Serializable

class e_2<out T> : Serializable {

    /**
     * Failures are equal when their wrapped exceptions are equal.
     */
    class a_2(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is a_2 && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        /** Returns the wrapped exception if [v] is a failure, or `null` otherwise. */
        @JvmStatic
        fun exceptionOrNull(v: Any?): Throwable? = if (v is a_2) v.exception else null
    }
}
