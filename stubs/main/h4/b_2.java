// Compile-only stand-in for kotlinx Channel (R8 name h4.b_2); no job reaches it.
package h4;

public interface b_2 {
    Object s(Object element);
}
