package com.google.android.gms.plus.a;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import com.google.android.gms.b.f;
import com.google.android.gms.b.h;

public final class d extends h
{
    private static final d a = new d();
    
    private d()
    {
        super("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
    }

    /**
     * Returns a button view for this size and annotation. Any exception on the remote path,
     * including the one thrown for a null url, yields the local view built from context and size
     * only.
     */
    public static View a(Context context, int size, int annotation, String url, int requestCode)
    {
        View view;
        try
        {
            if (url == null)
                throw new NullPointerException();
            view = (View)f.a(((a)a.a(context)).a(f.a(context), size, annotation, url, requestCode));
        }
        catch (Exception e)
        {
            // Falls back to a local view when the remote creator is unavailable.
            view = new com.google.android.gms.plus.c(context, size);
        }
        return view;
    }

    @Override
    protected final Object a(IBinder binder)
    {
        return b.a(binder);
    }
}
