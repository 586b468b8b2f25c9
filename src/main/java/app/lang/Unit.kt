/*
 * A singleton whose only behaviour is printing itself as kotlin.Unit.
 */
package app.lang

public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
