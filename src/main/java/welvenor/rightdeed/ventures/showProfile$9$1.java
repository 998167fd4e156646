package welvenor.rightdeed.ventures;

import android.content.DialogInterface;

class showProfile$9$1
  implements DialogInterface.OnClickListener
{
  showProfile$9$1(showProfile$9 listener) {}

  /**
   * The dialog is not cancelable, so this button is its only way to close.
   */
  public void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.cancel();
  }
}
