package welvenor.rightdeed.ventures;

import android.content.DialogInterface;

class showProfile$8$1
  implements DialogInterface.OnClickListener
{
  showProfile$8$1(showProfile$8 listener) {}

  /**
   * The dialog is not cancelable, so this button is its only way to close.
   */
  public void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.cancel();
  }
}
