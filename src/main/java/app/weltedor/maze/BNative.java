/*
 * Empty subclass: every maze and path call goes straight to CNative.
 */
package app.weltedor.maze;

public class BNative extends CNative {
}
