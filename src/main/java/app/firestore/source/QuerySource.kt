/*
 * Empty type naming the query a snapshot came from.
 */
package app.firestore.source

class QuerySource
