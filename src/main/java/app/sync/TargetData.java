/*
 * Immutable record of a target's id, sequence number, purpose, two snapshot versions and resume
 * token. Its copy methods change one or two fields, and equality and hashing cover all seven
 * fields.
 */
package app.sync;

import bytes.ResumeToken;
import core.Target;
import model.SnapshotVersion;

import java.util.Objects;

/**
 * Immutable metadata kept for a target.
 * */
public final class TargetData {
    public final int targetId;
    public final long sequenceNumber;
    public final TargetPurpose purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final ResumeToken resumeToken;
    public final Target target;

    public TargetData(
            Target target, int targetId, long sequenceNumber, TargetPurpose purpose,
            SnapshotVersion snapshotVersion, SnapshotVersion lastLimboFreeSnapshotVersion,
            ResumeToken resumeToken
    ) {
        // target, snapshotVersion and resumeToken are checked for null; purpose and
        // lastLimboFreeSnapshotVersion are not. equals and hashCode call methods on those two, so
        // a null in either makes those calls throw NullPointerException.
        this.target = Objects.requireNonNull(target);
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.purpose = purpose;
        this.snapshotVersion = Objects.requireNonNull(snapshotVersion);
        this.resumeToken = Objects.requireNonNull(resumeToken);
    }

    /**
     * Returns a copy with only the snapshot version changed and leaves this instance as it is.
     */
    public TargetData withSnapshotVersion(SnapshotVersion snapshotVersion) {
        return new TargetData(target, targetId, sequenceNumber, purpose, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken);
    }

    /**
     * Replaces the token and the snapshot version together; the limbo-free version and all other
     * fields are carried over.
     */
    public TargetData withResumeToken(ResumeToken resumeToken, SnapshotVersion snapshotVersion) {
        return new TargetData(target, targetId, sequenceNumber, purpose, snapshotVersion, this.lastLimboFreeSnapshotVersion, resumeToken);
    }

    public TargetData withSequenceNumber(long sequenceNumber) {
        return new TargetData(target, targetId, sequenceNumber, purpose, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken);
    }

    /**
     * Starts a target with SnapshotVersion.NONE for both versions and ResumeToken.EMPTY as the
     * token.
     */
    public TargetData(Target target, int targetId, long sequenceNumber, TargetPurpose purpose) {
        this(target, targetId, sequenceNumber, purpose, SnapshotVersion.NONE, SnapshotVersion.NONE, ResumeToken.EMPTY);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        // Compares exact classes; because the class is final this behaves like an instanceof
        // check, and a null argument returns false.
        if(o == null || TargetData.class != o.getClass()) {
            return false;
        }

        TargetData that = (TargetData)o;
        return ((((this.target.equals(that.target) && this.targetId == that.targetId) && this.sequenceNumber == that.sequenceNumber) && this.purpose.equals(that.purpose)) && this.snapshotVersion.equals(that.snapshotVersion)) && this.lastLimboFreeSnapshotVersion.equals(that.lastLimboFreeSnapshotVersion) && this.resumeToken.equals(that.resumeToken);
    }

    @Override
    public int hashCode() {
        // Combines all seven fields with multiplier 31 in the same order as equals. The long
        // sequence number is cast to int, keeping only its low 32 bits, so 4294967297 hashes like
        // 1.
        return (((((this.target.hashCode() * 31 + this.targetId) * 31 + (int)this.sequenceNumber) * 31 + this.purpose.hashCode()) * 31 + this.snapshotVersion.hashCode()) * 31 + this.lastLimboFreeSnapshotVersion.hashCode()) * 31 + this.resumeToken.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TargetData{target=");
        sb.append(target);
        sb.append(", targetId=");
        sb.append(targetId);
        sb.append(", sequenceNumber=");
        sb.append(sequenceNumber);
        sb.append(", purpose=");
        sb.append(purpose);
        sb.append(", snapshotVersion=");
        sb.append(snapshotVersion);
        sb.append(", lastLimboFreeSnapshotVersion=");
        sb.append(lastLimboFreeSnapshotVersion);
        sb.append(", resumeToken=");
        sb.append(resumeToken);
        sb.append('}');
        return sb.toString();
    }
}
