package welvenor.rightdeed.AddProperty;

import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

import org.json.JSONException;

import welvenor.rightdeed.config.Config;

/**
 * Next-button handler. It checks connectivity, adds the fields saved by the earlier form steps to
 * requestBody, and posts it as JSON.
 */
class ThirdForm$2 implements View.OnClickListener {
   final ThirdForm form;

   ThirdForm$2(ThirdForm form) {
      this.form = form;
   }

   @Override
   public void onClick(View v) {
      if (form.haveNetworkConnection()) {
         form.loginPrefs = form.getActivity().getSharedPreferences("login", 0);
         // The progress dialog is non-cancelable so the user cannot leave or resubmit while the
         // request runs. ThirdForm$2$1 dismisses it on every outcome.
         form.progressDialog.setCancelable(false);
         form.progressDialog.setCanceledOnTouchOutside(false);
         form.progressDialog.setMessage("Upload Property...");
         form.progressDialog.show();

         // These values come from TinyDB, where the earlier steps stored them. put replaces values
         // from a previous tap, so a resubmit sends the current values.
         try {
            form.requestBody.put("user_id", form.loginPrefs.getString("userId", ""));
            form.requestBody.put("identifier", "lol");
            form.requestBody.put("city_id", form.tinyDb.getString("city_id"));
            form.requestBody.put("bed", form.tinyDb.getString("form_bed"));
            form.requestBody.put("bath", form.tinyDb.getString("form_bath"));
            form.requestBody.put("town_id", form.tinyDb.getString("town_id"));
            form.requestBody.put("title", form.tinyDb.getString("form_title"));
            form.requestBody.put("price", form.tinyDb.getString("form_price"));
            form.requestBody.put("description", form.tinyDb.getString("form_description"));
            form.requestBody.put("purpose", form.tinyDb.getString("purpose"));
            form.requestBody.put("property_type_id", form.tinyDb.getString("property_type_id"));
            form.requestBody.put("area", form.tinyDb.getString("area"));
            form.requestBody.put("area_type", form.tinyDb.getString("area_type"));
            form.requestBody.put("phase_id", form.tinyDb.getString("phase_id"));
            form.requestBody.put("block_id", form.tinyDb.getString("block_id"));
            form.requestBody.put("property_no", form.tinyDb.getString("property_no"));
            form.requestBody.put("number", form.tinyDb.getString("number"));
         } catch (JSONException e) {
            e.printStackTrace();
         }

         Config config = new Config();
         // The reply is read as a plain string, because the server answers with a bare status code
         // such as "1" or "2" rather than JSON.
         AndroidNetworking.post("https://www.propertyportal.example/api/addFrequentPropertyAPI").addJSONObjectBody(form.requestBody).setTag("Add Property").setPriority(Priority.HIGH).build().getAsString(new ThirdForm$2$1(this));
      } else {
         (new AwesomeWarningDialog(form.getActivity())).setTitle(2131755038).setMessage("Connection Error!").setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonTextColor(2131099702).setButtonText(form.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setWarningButtonClick(new ThirdForm$2$2(this)).show();
      }

   }
}
