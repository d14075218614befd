/*
 * Dialog click handler that takes no action for any button, for buttons that need no response
 * beyond the click.
 */
package com.weltedor.mazebd;

import android.content.DialogInterface;

final class DialogNoOpListener
    implements android.content.DialogInterface.OnClickListener
{
    final ZGame2Activity activity;

    DialogNoOpListener(ZGame2Activity zgame2activity)
    {
        activity = zgame2activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
