/*
 * Empty final class with no fields, methods or behavior.
 */
package com.weltedor.mazewd;

public final class PlaceholderHolder {
}
