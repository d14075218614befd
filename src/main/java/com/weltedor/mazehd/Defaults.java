/*
 * Declares an empty public final class with no fields or methods.
 */
package com.weltedor.mazehd;

public final class Defaults {
}
