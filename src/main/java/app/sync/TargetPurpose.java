/*
 * Purpose stored in each TargetData and included in its equality and hash.
 */
package app.sync;

public enum TargetPurpose {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
