/*
 * Identifies a document by key within a Firestore instance.
 */
package app.firestore.api

class DocumentReference(val key: String, val firestore: Firestore)
