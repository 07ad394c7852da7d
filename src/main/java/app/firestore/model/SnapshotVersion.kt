/*
 * A point in time as whole seconds plus nanoseconds, compared by value.
 */
package app.firestore.model

data class SnapshotVersion(val seconds: Long, val nanos: Int)
