/*
 * Pairs the serializer with a closeable remote connection.
 */
package app.firestore.query

import app.firestore.remote.Serializer
import java.io.Closeable

class DocumentStore(val serializer: Serializer, val remote: Closeable)
