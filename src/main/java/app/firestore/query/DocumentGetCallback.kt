/*
 * Collects streamed batch-get responses into a pending request and completes that request's task
 * when the stream ends. Each onMessage call records the response's read time, if it has one, and
 * appends one snapshot per returned document to the pending result list. onFinished then resolves
 * the task with a query snapshot built from that time and list, or sets a mapped exception. A
 * successful onFinished needs an earlier message to have carried a read time.
 */
package app.firestore.query

import app.firestore.api.DocumentReference
import app.firestore.api.DocumentSnapshot
import app.firestore.api.FirestoreContext
import app.firestore.api.FirestoreException
import app.firestore.api.QuerySnapshot
import app.firestore.model.SnapshotVersion
import app.firestore.path.ResourcePaths
import app.firestore.proto.BatchGetResponse
import app.firestore.remote.BaseCallback
import app.firestore.rpc.Status
import app.firestore.source.QuerySource
import app.firestore.task.PendingDocumentGet
import app.firestore.util.ErrorMapper
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.MessageLite

class DocumentGetCallback(
    val store: DocumentStore,
    val pending: PendingDocumentGet,
) : BaseCallback() {

    /**
     * Starts null; each later message that has a read time overwrites the value stored before it.
     */
    var executionTime: SnapshotVersion? = null

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: MessageLite) {
        val response = message as BatchGetResponse

        if (response.hasReadTime()) {
            executionTime = store.serializer.decodeVersion(response.readTime)
        }

        for (wireDocument in response.documentsList) {
            val resourceName = wireDocument.name
            // A root resource name gives no key, so that document's snapshot gets a null
            // reference.
            val key = if (ResourcePaths.isRoot(resourceName)) {
                null
            } else {
                store.serializer.decodeKey(resourceName)
            }

            val data = wireDocument.fieldsMap
            // A missing create or update time stays null rather than becoming a default version.
            val createTime = if (wireDocument.hasCreateTime()) {
                store.serializer.decodeVersion(wireDocument.createTime)
            } else {
                null
            }
            val updateTime = if (wireDocument.hasUpdateTime()) {
                store.serializer.decodeVersion(wireDocument.updateTime)
            } else {
                null
            }

            val reference = key?.let {
                DocumentReference(it, (pending.context as FirestoreContext).firestore)
            }
            (pending.results as ArrayList<DocumentSnapshot>).add(
                DocumentSnapshot(
                    pending.query as QuerySource,
                    reference,
                    data,
                    createTime,
                    updateTime,
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFinished(status: Status) {
        val task = pending.task as TaskCompletionSource<QuerySnapshot>
        if (status.isOk) {
            // Throws NullPointerException if no message carried a read time, for example when a
            // successful stream delivered zero messages.
            val time = executionTime!!
            task.setResult(QuerySnapshot(time, pending.results as ArrayList<DocumentSnapshot>))
        } else {
            val exception = ErrorMapper.fromStatus(status)
            // An unauthenticated error also closes the store's remote connection before the
            // exception is set on the task.
            if (exception.code == FirestoreException.Code.UNAUTHENTICATED) {
                store.remote.close()
            }
            task.setException(exception)
        }
    }
}
