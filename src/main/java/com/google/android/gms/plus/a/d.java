/*
 * Builds a plus-one button view by asking a remote creator, found by implementation class name, to
 * create it, then unwraps the returned view from an ObjectWrapper. One static instance serves
 * every call. Any exception while creating the view, including the one thrown for a null url,
 * yields a locally built view of the requested size instead.
 */
package com.google.android.gms.plus.a;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.RemoteCreator;

public final class d extends RemoteCreator<a>
{
    private static final d a = new d();
    
    private d()
    {
        super("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
    }

    public static View a(Context context, int size, int annotation, String url, int requestCode)
    {
        View view;
        try
        {
            if (url == null)
                throw new NullPointerException();
            view = ObjectWrapper.unwrap(a.getRemoteCreatorInstance(context).a(ObjectWrapper.wrap(context), size, annotation, url, requestCode));
        }
        catch (Exception e)
        {
            // Falls back to a local view when the remote creator is unavailable.
            view = new com.google.android.gms.plus.c(context, size);
        }
        return view;
    }

    @Override
    protected final a getRemoteCreator(IBinder binder)
    {
        return b.a(binder);
    }
}
