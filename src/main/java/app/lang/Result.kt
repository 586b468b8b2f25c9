package app.lang

import java.io.Serializable

/**
 * A success is the plain value and a failure a Failure, which is how exceptionOrNull tells them
 * apart.
 */
class Result<out T> : Serializable {

    /**
     * Failures are equal when their wrapped exceptions are equal.
     */
    class Failure(@JvmField val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        /** Returns the wrapped exception if [v] is a failure, or `null` otherwise. */
        @JvmStatic
        fun exceptionOrNull(v: Any?): Throwable? = if (v is Failure) v.exception else null
    }
}
