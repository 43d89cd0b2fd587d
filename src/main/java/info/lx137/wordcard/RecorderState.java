/*
 * Lifecycle states a recorder can be in: initializing, ready, recording, stopped or error.
 */
package info.lx137.wordcard;

public enum RecorderState
{
    INITIALIZING,
    READY,
    RECORDING,
    ERROR,
    STOPPED
}
