package welvenor.rightdeed.ventures;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

/**
 * Opens a centred, undimmed dialog holding a map, which only its own button can close.
 */
class showProfile$4
  implements View.OnClickListener
{
  final showProfile activity;

  showProfile$4(showProfile profile) {
    activity = profile;
  }

  public void onClick(View view)
  {
    Dialog dialog = new Dialog(activity);
    // FEATURE_NO_TITLE must be requested before setContentView, or the call throws.
    dialog.requestWindowFeature(1);
    dialog.getWindow().clearFlags(2);
    dialog.setContentView(2131427495);
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(-1));
    window.setBackgroundDrawableResource(2131231097);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    window.setGravity(17);
    // Dialog spans the screen width minus a fixed margin
    layoutParams.width = (Resources.getSystem().getDisplayMetrics().widthPixels - 100);
    // With a 1080 px wide screen, the dialog becomes 980 px wide.
    window.setAttributes(layoutParams);
    MapView mapView = (MapView)dialog.findViewById(2131296759);
    MapsInitializer.initialize(activity);
    // MapView needs its lifecycle forwarded; without onCreate and onResume the map stays blank.
    mapView.onCreate(dialog.onSaveInstanceState());
    mapView.onResume();
    mapView.getMapAsync(new showProfile$4$1(this));
    ((Button)dialog.findViewById(2131296460)).setOnClickListener(new showProfile$4$2(this, dialog));
    dialog.show();
  }
}
