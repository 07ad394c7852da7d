/*
 * Result code of a finished RPC, where only code 0 counts as OK.
 */
package app.firestore.rpc

class Status(val code: Int) {
    val isOk = code == 0
}
