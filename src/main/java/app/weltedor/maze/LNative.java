/*
 * Adds nothing to CNative; every maze operation is the inherited one.
 */
package app.weltedor.maze;

public class LNative extends CNative {
}
