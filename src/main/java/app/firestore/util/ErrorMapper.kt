/*
 * Builds a FirestoreException whose code is the entry at the status code's position, so status 16
 * maps to UNAUTHENTICATED.
 */
package app.firestore.util

import app.firestore.api.FirestoreException
import app.firestore.rpc.Status

object ErrorMapper {
    fun fromStatus(status: Status) = FirestoreException(FirestoreException.Code.entries[status.code])
}
