/*
 * Contract for tracking targets: it maps each target id to its document keys, creates, adds and
 * updates TargetData records, reports the target count, and holds a snapshot version.
 */
package app.sync;

import collection.ImmutableSortedSet;
import core.Target;
import model.DocumentKey;
import model.SnapshotVersion;

public interface TargetRegistry {
    void addDocuments(ImmutableSortedSet<DocumentKey> keys, int targetId);

    ImmutableSortedSet<DocumentKey> getTargetDocuments(int targetId);

    void removeDocuments(ImmutableSortedSet<DocumentKey> keys, int targetId);

    TargetData createTargetData(Target target);

    void addTargetData(TargetData targetData);

    void updateTargetData(TargetData targetData);

    int getTargetCount();

    void setSnapshotVersion(SnapshotVersion version);

    SnapshotVersion getSnapshotVersion();
}
