/*
 * Receives each streamed protobuf message through onMessage, then the final RPC status through
 * onFinished.
 */
package app.firestore.remote

import app.firestore.rpc.Status
import com.google.protobuf.MessageLite

abstract class BaseCallback {
    abstract fun onMessage(message: MessageLite)
    abstract fun onFinished(status: Status)
}
