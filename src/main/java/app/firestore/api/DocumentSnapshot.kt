/*
 * One document result: its source query, optional reference, string fields and optional create and
 * update versions.
 */
package app.firestore.api

import app.firestore.model.SnapshotVersion
import app.firestore.source.QuerySource

class DocumentSnapshot(
    val query: QuerySource,
    val reference: DocumentReference?,
    val data: Map<String, String>,
    val createTime: SnapshotVersion?,
    val updateTime: SnapshotVersion?,
)
