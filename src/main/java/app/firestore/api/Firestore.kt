/*
 * Empty client handle that references and contexts point back to.
 */
package app.firestore.api

class Firestore
