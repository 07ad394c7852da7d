/*
 * Converts wire forms into model values: protobuf timestamps into versions and resource names into
 * document keys.
 */
package app.firestore.remote

import app.firestore.model.SnapshotVersion
import com.google.protobuf.Timestamp

class Serializer {
    fun decodeVersion(timestamp: Timestamp) = SnapshotVersion(timestamp.seconds, timestamp.nanos)

    /**
     * Drops the first five slash-separated segments, so 'projects/p/databases/d/documents/a/b'
     * becomes 'a/b'.
     */
    fun decodeKey(name: String) = name.split('/').drop(5).joinToString("/")
}
