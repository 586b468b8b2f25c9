/*
 * Wraps a byte array by value: the bytes are copied in, and the token is compared, hashed and
 * printed by content and length.
 */
package bytes;

import java.util.Arrays;

/**
 * Immutable bytes that let a listen stream resume where it stopped.
 */
public final class ResumeToken {
    public static final ResumeToken EMPTY = new ResumeToken(new byte[0]);

    private final byte[] bytes;

    public ResumeToken(byte[] bytes) {
        // The copy keeps later writes to the caller's array from changing the token.
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResumeToken && Arrays.equals(bytes, ((ResumeToken) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "ResumeToken(" + bytes.length + " bytes)";
    }
}
