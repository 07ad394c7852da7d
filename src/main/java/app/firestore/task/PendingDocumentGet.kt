/*
 * Bundles what one document get needs, and each instance gets its own new results list by default.
 */
package app.firestore.task

class PendingDocumentGet(val context: Any, val query: Any, val task: Any, val results: Any = ArrayList<Any>())
