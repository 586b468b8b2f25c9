package app.lang

/**
 * A three-part version number; every component must be in 0..255.
 *
 * @property major value of the major version component.
 * @property minor value of the minor version component.
 * @property patch value of the patch version component.
 */
class KotlinVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<KotlinVersion> {
    /**
     * Codes stay below 2^24, so the subtraction cannot overflow. For example, 1.6.21 packs to
     * 65536 + 1536 + 21 = 67093.
     */
    override fun compareTo(other: KotlinVersion): Int {
        return code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything else, including null, is never equal.
        val otherVersion = other as? KotlinVersion ?: return false
        // Equal codes mean equal components, since each component has its own 8 bits.
        return code == otherVersion.code
    }

    /**
     * The code is unique per version, so it serves as the hash.
     */
    override fun hashCode(): Int = code

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        @JvmField
        val CURRENT: KotlinVersion = KotlinVersion(1, 6, 21)
    }

    /** The version code, used for comparing versions. */
    val code: Int = if (major in 0..255 && minor in 0..255 && patch in 0..255) {
        (major shl 16) + (minor shl 8) + patch
    } else {
        // Thrown during construction, so no instance with an out-of-range component can exist.
        throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
    }
}
