/*
 * A public class with no fields and only an empty constructor.
 */
package com.weltedor.mazebd;

public final class EmptyHolder
{
    public EmptyHolder()
    {
    }
}
