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
 * Handles the agency profile response and lists only properties whose type id is in
 * propertyTypeIds.
 */
class showProfile$14 implements JSONObjectRequestListener {
    private showProfile profile;

    showProfile$14(showProfile profile) {
        this.profile = profile;
    }

    /**
     * The progress dialog is closed first so it never stays up after a failed request.
     */
    public void onError(ANError error) {
        this.profile.progressDialog.dismiss();
        Log.d("Error", error.getMessage() + "   " + error.getErrorDetail());
        CookieBar.Build(this.profile).setTitle("Oppss. :(").setMessage(error.getMessage()).setBackgroundColor(2131099755).show();
    }

    public void onResponse(JSONObject response) {
        // This is dismissed before any parsing, so a parse failure below still leaves the dialog
        // closed.
        this.profile.progressDialog.dismiss();

        try {
            Log.d("ShowProfileResponse", " " + response);
            String logo = response.getJSONObject("data").getString("logo");
            String agencyUrl = response.getJSONObject("data").getString("url");
            String agencyName = response.getJSONObject("data").getString("agency_name");
            // getJSONArray throws when "property" is missing, so that case ends in the catch and
            // not in the else branch.
            JSONArray properties = response.getJSONArray("property");
            if(properties != null && properties.length() > 0) {
                this.profile.listType = "properties";
                this.profile.tabOne.setBackground(this.profile.getResources().getDrawable(2131230845));
                this.profile.tabTwo.setBackground(this.profile.getResources().getDrawable(2131230844));
                this.profile.tabThree.setBackground(this.profile.getResources().getDrawable(2131230844));
                Bitmap iconOneBitmap = BitmapFactory.decodeResource(this.profile.getResources(), 2131230959);
                this.profile.iconOne.setImageBitmap(iconOneBitmap);
                Bitmap iconTwoBitmap = BitmapFactory.decodeResource(this.profile.getResources(), 2131230940);
                this.profile.iconTwo.setImageBitmap(iconTwoBitmap);
                Bitmap iconThreeBitmap = BitmapFactory.decodeResource(this.profile.getResources(), 2131230977);
                this.profile.iconThree.setImageBitmap(iconThreeBitmap);
                // The list is cleared only for a non-empty array, so an empty response keeps the
                // items already shown.
                this.profile.propertyInfoList.clear();
                int count = 0;

                for(int index = 0; index < properties.length(); ++index) {
                    // A non-numeric type id throws NumberFormatException, which ends the whole
                    // loop in the catch below.
                    int typeId = Integer.parseInt(properties.getJSONObject(index).getString("property_type_id"));

                    // An item is added once for each equal entry, so a repeated id in
                    // propertyTypeIds adds it twice.
                    for(int typeIndex = 0; typeIndex < this.profile.propertyTypeIds.length; ++typeIndex) {
                        if(typeId == this.profile.propertyTypeIds[typeIndex]) {
                            String area = properties.getJSONObject(index).getString("area").replace("null", "NA");
                            // The first gallery entry is the cover. An empty gallery splits to
                            // [""], which leaves only imagePath.
                            String[] gallery = properties.getJSONObject(index).getString("gallery").split(";");
                            // JSON null reads as "null". For example, "1,250,000" becomes
                            // "1250000", "null" becomes "0" and "12 500" becomes "12500".
                            String price = properties.getJSONObject(index).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                            String areaType = this.profile.getAreaType(properties.getJSONObject(index).getString("area_type").replace("null", ""));
                            // The value is dropped, but a missing youtube_link key still throws
                            // and rejects the whole response.
                            properties.getJSONObject(index).getString("youtube_link");
                            PropertyInfo info = new PropertyInfo(properties.getJSONObject(index).getString("property_type_id"), "null", properties.getJSONObject(index).getString("title"), properties.getJSONObject(index).getString("bed"), properties.getJSONObject(index).getString("bath"), area, areaType, properties.getJSONObject(index).getString("address"), properties.getJSONObject(index).getString("purpose"), price.toString(), this.profile.imagePath + gallery[0], properties.getJSONObject(index).getString("id"), properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("status"), agencyUrl, logo, properties.getJSONObject(index).getString("url"), properties.getJSONObject(index).getString("latitude"), properties.getJSONObject(index).getString("longitude"), "", "");
                            info.setAgencyName(agencyName);
                            this.profile.propertyInfoList.add(info);
                            ++count;
                        }
                    }
                }

                this.profile.propertyAdapter.notifyDataSetChanged();
                // A count below ten is prefixed with a zero, so 3 shows as "03" and 12 as "12".
                this.profile.countText.setText((count < 10 ? "0" : "") + count);
            } else {
                ((AwesomeWarningDialog)((AwesomeWarningDialog)((AwesomeWarningDialog)(new AwesomeWarningDialog(this.profile)).setTitle(2131755038).setMessage("No more properties!").setColoredCircle(2131099779).setDialogIconAndColor(2131230950, 2131099890)).setCancelable(false)).setButtonTextColor(2131099702).setButtonText(this.profile.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099779).setWarningButtonClick(new showProfile$14$1(this))).show();
            }
        } catch (Exception e) {
            // Items added before the failure stay listed, so the list is shown as it stands.
            this.profile.propertyAdapter.notifyDataSetChanged();
            // With a null message, the toast reads "null".
            Toast.makeText(this.profile, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
