/*
 * Wraps the Firestore instance that an operation runs against.
 */
package app.firestore.api

class FirestoreContext(val firestore: Firestore)
