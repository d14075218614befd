/*
 * Dialog click handler that ignores which dialog and button fired it and always calls the
 * activity's onDialogConfirmed.
 */
package com.weltedor.mazebd;

import android.content.DialogInterface;

final class DialogConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final ZGame2Activity activity;

    DialogConfirmListener(ZGame2Activity zgame2activity)
    {
        activity = zgame2activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.onDialogConfirmed();
    }
}
