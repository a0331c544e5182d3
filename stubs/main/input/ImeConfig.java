// Compile-only stand-in for compose-ui ImeOptions; no job reaches it.
package input;

public interface ImeConfig {
}
