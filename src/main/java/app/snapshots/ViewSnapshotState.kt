package app.snapshots

/**
 * What a query saw: the fields of each matching document, by document id.
 */
class ViewSnapshotState(val documents: Map<String, Map<String, Any?>>)
