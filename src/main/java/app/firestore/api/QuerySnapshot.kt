/*
 * Result of a query: the read version plus its documents, kept in list order.
 */
package app.firestore.api

import app.firestore.model.SnapshotVersion

class QuerySnapshot(val readTime: SnapshotVersion, val documents: List<DocumentSnapshot>)
