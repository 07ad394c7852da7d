package app.firestore.path

object ResourcePaths {
    // "projects/{project}/databases/{database}/documents" with no document path after it.
    fun isRoot(name: String) = name.split('/').size == 5
}
