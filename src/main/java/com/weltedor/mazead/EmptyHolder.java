/*
 * Public final class that declares no fields, methods or constructors.
 */
package com.weltedor.mazead;

public final class EmptyHolder {
}
