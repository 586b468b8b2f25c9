package g7

public object h_2 {
    /**
     * Prints the same text as the standard Unit object.
     */
    override fun toString(): String = "kotlin.Unit"
}
