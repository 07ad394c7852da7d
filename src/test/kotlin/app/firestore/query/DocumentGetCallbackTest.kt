/*
 * Feeds DocumentGetCallback text-format BatchGetResponse messages and a final status. It then
 * checks the result or error left on the task, and whether the remote was closed.
 */
package app.firestore.query

import app.firestore.api.Firestore
import app.firestore.api.FirestoreContext
import app.firestore.api.FirestoreException
import app.firestore.api.QuerySnapshot
import app.firestore.proto.BatchGetResponse
import app.firestore.remote.Serializer
import app.firestore.rpc.Status
import app.firestore.source.QuerySource
import app.firestore.task.PendingDocumentGet
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.TextFormat
import java.io.Closeable
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DocumentGetCallbackTest {
    /**
     * Set by the remote's close, so a test can see whether the callback closed it.
     */
    var closed = false
    val task = TaskCompletionSource<QuerySnapshot>()
    val callback = DocumentGetCallback(DocumentStore(Serializer(), Closeable { closed = true }),
        PendingDocumentGet(FirestoreContext(Firestore()), QuerySource(), task))

    fun response(text: String) = TextFormat.parse(text, BatchGetResponse::class.java)

    @Test
    fun getsDocumentsInOrder() {
        // Leaves the name's quote and braces open, so each message appends a path tail, or nothing
        // for the root, and then closes them.
        val root = "documents { name: 'projects/p/databases/d/documents"
        callback.onMessage(response("read_time { seconds: 5 } $root/a/b' }"))
        callback.onMessage(response("$root' }"))
        callback.onFinished(Status(0))
        val snapshot = task.task.result!!
        assertEquals(5L, snapshot.readTime.seconds)
        // A name ending in '/documents/a/b' gives the key 'a/b', and the bare root name gives no
        // reference, in arrival order.
        assertEquals(listOf("a/b", null), snapshot.documents.map { it.reference?.key })
    }

    @Test
    fun unauthenticatedClosesRemote() {
        // Code 16 must fail the task with UNAUTHENTICATED and close the remote.
        callback.onFinished(Status(16))
        assertEquals(FirestoreException.Code.UNAUTHENTICATED, (task.task.exception as FirestoreException).code)
        assertTrue(closed)
    }
}
