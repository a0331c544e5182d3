// Compile-only stand-in for Compose State (R8 name scatter.t2_2); no job reaches it.
package scatter;

public interface t2_2 {
    Object getValue();
}
