// Compile-only stand-in for kotlinx CompletedExceptionally; no job reaches it.
package jobs

open class CompletedWithError(val cause: Throwable, handled: Boolean)
