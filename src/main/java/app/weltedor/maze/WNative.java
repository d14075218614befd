/*
 * Empty CNative subclass; maze generation and solving behave exactly as inherited.
 */
package app.weltedor.maze;

public class WNative extends CNative {
}
