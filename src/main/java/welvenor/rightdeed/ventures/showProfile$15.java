package welvenor.rightdeed.ventures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONObject;

import welvenor.rightdeed.PropertyInfo;

/**
 * Handles the agency profile response and appends items whose type id is in projectTypeIds.
 */
class showProfile$15 implements JSONObjectRequestListener {
    private showProfile profile;

    showProfile$15(showProfile profile) {
        this.profile = profile;
    }

    public void onError(ANError error) {
        this.profile.progressDialog.dismiss();
        Log.d("Error", error.getMessage() + "   " + error.getErrorDetail());
        CookieBar.Build(this.profile).setTitle("Oppss. :(").setMessage(error.getMessage()).setBackgroundColor(2131099755).show();
    }

    public void onResponse(JSONObject response) {
        this.profile.progressDialog.dismiss();

        try {
            Log.d("ShowProfileResponse", " " + response);
            String logo = response.getJSONObject("data").getString("logo");
            String agencyUrl = response.getJSONObject("data").getString("url");
            String agencyName = response.getJSONObject("data").getString("agency_name");
            JSONArray properties = response.getJSONArray("property");
            if(properties != null && properties.length() > 0) {
                // The list is never cleared here, so every response appends to the items already
                // listed.
                for(int index = 0; index < properties.length(); ++index) {
                    // A non-numeric type id throws and ends the loop in the catch. Items added
                    // before it stay in the list.
                    int typeId = Integer.parseInt(properties.getJSONObject(index).getString("property_type_id"));

                    // The tab and icon updates run once per item and type-id pair, whether or not
                    // the ids match. With an empty projectTypeIds they never run.
                    for(int typeIndex = 0; typeIndex < this.profile.projectTypeIds.length; ++typeIndex) {
                        this.profile.tabThree.setBackground(this.profile.getResources().getDrawable(2131230845));
                        this.profile.tabTwo.setBackground(this.profile.getResources().getDrawable(2131230844));
                        this.profile.tabOne.setBackground(this.profile.getResources().getDrawable(2131230844));
                        Bitmap iconTwoBitmap = BitmapFactory.decodeResource(this.profile.getResources(), 2131230940);
                        this.profile.iconTwo.setImageBitmap(iconTwoBitmap);
                        Bitmap iconThreeBitmap = BitmapFactory.decodeResource(this.profile.getResources(), 2131230978);
                        this.profile.iconThree.setImageBitmap(iconThreeBitmap);
                        Bitmap iconOneBitmap = BitmapFactory.decodeResource(this.profile.getResources(), 2131230960);
                        this.profile.iconOne.setImageBitmap(iconOneBitmap);
                        // The dialog is already dismissed, so this text only shows the next time
                        // it opens.
                        this.profile.progressDialog.setMessage("Loading Projects...");
                        if(typeId == this.profile.projectTypeIds[typeIndex]) {
                            String area = properties.getJSONObject(index).getString("area").replace("null", "NA");
                            String[] gallery = properties.getJSONObject(index).getString("gallery").split(";");
                            // For example, "2,500,000" becomes "2500000" and "null" becomes "0".
                            String price = properties.getJSONObject(index).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                            String areaType = this.profile.getAreaType(properties.getJSONObject(index).getString("area_type").replace("null", ""));
                            // A missing youtube_link key throws even though the value is not kept.
                            properties.getJSONObject(index).getString("youtube_link");
                            PropertyInfo info = new PropertyInfo(properties.getJSONObject(index).getString("property_type_id"), "null", properties.getJSONObject(index).getString("title"), properties.getJSONObject(index).getString("bed"), properties.getJSONObject(index).getString("bath"), area, areaType, properties.getJSONObject(index).getString("address"), properties.getJSONObject(index).getString("purpose"), price.toString(), this.profile.imagePath + gallery[0], properties.getJSONObject(index).getString("id"), properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("status"), agencyUrl, logo, properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("latitude"), properties.getJSONObject(index).getString("longitude"), "", "");
                            info.setAgencyName(agencyName);
                            this.profile.propertyInfoList.add(info);
                        }
                    }
                }

                // No count text is set on this path, so countText keeps its last value.
                this.profile.propertyAdapter.notifyDataSetChanged();
            } else {
                ((AwesomeWarningDialog)((AwesomeWarningDialog)((AwesomeWarningDialog)(new AwesomeWarningDialog(this.profile)).setTitle(2131755038).setMessage("No more properties!").setColoredCircle(2131099779).setDialogIconAndColor(2131230950, 2131099890)).setCancelable(false)).setButtonTextColor(2131099702).setButtonText(this.profile.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099779).setWarningButtonClick(new showProfile$15$1(this))).show();
            }
        } catch (Exception e) {
            // Items added before the failure stay listed, so the list is shown as it stands.
            this.profile.propertyAdapter.notifyDataSetChanged();
            Toast.makeText(this.profile, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
