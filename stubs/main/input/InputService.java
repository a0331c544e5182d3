// Compile-only stand-in for compose-ui TextInputService; no job reaches it.
package input;

public interface InputService {
}
