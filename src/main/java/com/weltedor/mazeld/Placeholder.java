/*
 * Empty final class with no fields or methods.
 */
package com.weltedor.mazeld;

public final class Placeholder {
}
