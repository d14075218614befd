/*
 * Empty subclass that inherits all maze building and solving from CNative unchanged.
 */
package app.weltedor.maze;

public class HNative extends CNative {
}
