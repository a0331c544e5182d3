// Compile-only stand-in for androidx.collection MutableScatterMap; no job reaches it.
package collection;

public final class MutableHashMap {
}
