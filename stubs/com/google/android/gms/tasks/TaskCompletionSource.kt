// Stand-in for Play services' tasks, which are served only as an Android archive.
package com.google.android.gms.tasks

class Task<T>(var result: T? = null, var exception: Exception? = null)

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(result: T) { task.result = result }

    fun setException(exception: Exception) { task.exception = exception }
}
