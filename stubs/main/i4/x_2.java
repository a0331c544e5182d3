// Compile-only stand-in for kotlinx SharingCommand (R8 name i4.x_2); no job reaches it.
package i4;

public enum x_2 {
    START, STOP, STOP_AND_RESET_REPLAY_CACHE
}
