/*
 * Dialog button listener that closes the dialog, whichever button was pressed.
 */
package app.dialer;

import android.content.DialogInterface;

public final class DismissDialogListener
        implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
