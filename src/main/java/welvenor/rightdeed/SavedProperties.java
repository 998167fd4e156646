/*
 * Shows the signed-in user's saved properties in a list and opens a detail screen for the one
 * tapped. prepareData posts the user id stored in the "login" preferences, turns each returned
 * JSON object into a PropertyInfo and appends it to propertyInfoList, which the
 * SavedPropertyAdapter displays from the same list object. A tap goes to onClick, which records
 * the row's status, URL and project flag in fields and calls setPropertyId. setPropertyId posts
 * the id to the detail endpoint and passes the reply to getPropertyDetail, which copies the detail
 * fields into TinyDB and starts the detail activity using the fields onClick set. Rows the adapter
 * removes come back through removeRecyclerViewItem.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.aviran.cookiebar2.CookieBar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.adapter.SavedPropertyAdapter;
import welvenor.rightdeed.interfaces.RecyclerViewRowRemoverInterface;

/**
 * Acts as both the row click listener and the row remover for its adapter, so both the list and
 * the adapter stay owned by this fragment.
 */
public class SavedProperties extends Fragment implements ItemClickListener, RecyclerViewRowRemoverInterface {

    /**
     * Blocks the screen while the saved list loads; prepareData makes it non-cancelable and both
     * of its callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    private RelativeLayout layoutteamInfo;
    private View view;
    /**
     * The adapter is built on this exact list object, so the list must be changed in place and
     * followed by a notify call, never replaced.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();
    private int[] residential = {25, 26, 27, 28, 29, 30, 31};
    private int[] commercial = {4, 5, 6, 7, 8, 9, 10, 11, 12};
    private int[] plotsIdRange = {13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

    /**
     * Set by onClick and read by getPropertyDetail when it fills the intent extras, so a detail
     * reply uses whatever row was tapped last.
     */
    private String propertyStatus;
    private String propertyURL;
    private Boolean projectProperty = false;
    private RecyclerView recyclerView;
    SavedPropertyAdapter propertyAdapter;
    ConstraintLayout retryLayout;
    /**
     * Spinner shown on each tap; every branch of the detail reply and the error path dismiss it.
     */
    AlertDialog dialog;
    /**
     * The first gallery file name of each row is appended to this prefix to build the row's image
     * address.
     */
    String imagePath = "http://www.listings.example/images/property/user_property/original_";

    /**
     * Looks up the row by its adapter position in propertyInfoList, saves its status, URL and
     * project flag, then starts the detail request for its id.
     */
    @Override
    public void onClick(View view, int position) {
        dialog.show();
        dialog.setMessage("Loading Data");
        // Only logs the type id of the tapped row.
        Log.d("property_type_id ", " " + propertyInfoList.get(position).getPropertyTypeId());
        propertyStatus = propertyInfoList.get(position).getStatus().trim();
        propertyURL = propertyInfoList.get(position).getUrl().trim();
        // projectProperty follows the tapped row, so a project tap whose detail failed does not
        // carry over to the next tap. getPropertyDetail reads it to choose which detail activity
        // to open.
        projectProperty = propertyInfoList.get(position).getPropertyTypeId().equals("0");

        setPropertyId(propertyInfoList.get(position).getPropertyId());

    }

    /**
     * Builds the list, wires the adapter to this fragment and starts the first load; the dialogs
     * used later are created here, so clicks and loads depend on this having run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_properties, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressDialog = new ProgressDialog(getActivity(), R.style.ProperDialog);
        retryLayout = view.findViewById(R.id.retryLayout);
        View hideLayout = view.findViewById(R.id.noPropertyBackgroudLayout);
        // A tap on the retry layout reloads the list; prepareData hides the layout again at its
        // start and onError shows it if the load fails again.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareData();
            }
        });
        propertyAdapter = new SavedPropertyAdapter(getActivity(), propertyInfoList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(propertyAdapter);
        // Row taps are routed to onClick above.
        propertyAdapter.setClickListener(SavedProperties.this);

        // Created once per view and reused for every tap.
        dialog = new SpotsDialog(getActivity(), "Loading Details");
        progressDialog.setMessage("Loading All Saved Properties...");

        // Removal callbacks from the adapter come to this fragment's removeRecyclerViewItem.
        propertyAdapter.setRecyclerViewRowRemover(this);

        // Results from prepareData are appended to propertyInfoList, not swapped in, so a view made
        // again for this fragment starts from an empty list.
        propertyInfoList.clear();
        prepareData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the project flag on return to this screen; onClick sets it again from the tapped
        // row before each detail request.
        projectProperty = false;
    }

    /**
     * Posts the user id and, on success, appends one PropertyInfo per array element; on failure it
     * leaves the list as it was and offers the retry layout.
     */
    public void prepareData() {
        retryLayout.setVisibility(View.GONE);
        // A fresh client is built and the networking library initialized on every call, including
        // retries.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
        AndroidNetworking.initialize(getActivity(), okHttpClient);

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // With no stored "userId" an empty string is posted as the user id.
        SharedPreferences userSharedPreference = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        AndroidNetworking.post("https://www.listings.example/api/userSavedProperties")
                .setTag("SavedPropertyData")
                .addBodyParameter("identifier", "lol")
                .addBodyParameter("user_id", userSharedPreference.getString("userId",""))
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The dialog is dismissed before the detached check, so it never stays on
                        // screen after the reply.
                        progressDialog.dismiss();
                        // The fragment may have left its activity while the request ran; then no
                        // dialog or view is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.d("response1122", response.toString());
                        try {
                            // An empty array shows the warning dialog and returns without touching
                            // the list, so the screen stays on whatever rows it already had.
                            if (response == null || response.length() <= 0) {
                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.oppsssMsg)
                                        .setMessage("No saved properties!")
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_error, R.color.white)
                                        .setCancelable(true)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonBackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {

                                            }
                                        })
                                        .show();
                                return;
                            }
                            // These live outside the loop, so the two ranges are only replaced by
                            // rows whose type id is "0"; any other row gets the ranges of the last
                            // such row before it, or empty strings if none came yet. For example a
                            // type "0" row with residential 5 and 10 in "Square Feet" gives "5-10
                            // Sq.ft", and the next row of type "12" gets "5-10 Sq.ft" too.
                            String residentialRange = "";
                            String commercialRange = "";
                            String residentialAreaType = "";
                            String commercialAreaType = "";
                            String area = "";
                            for (int i = 0; i < response.length(); i++) {
                                if (response.getJSONObject(i).getString("property_type_id").equals("0")) {
                                    residentialRange = response.getJSONObject(i).getString("min_area_residential") + "-" + response.getJSONObject(i).getString("max_area_residential");
                                    commercialRange = response.getJSONObject(i).getString("min_area_commercial") + "-" + response.getJSONObject(i).getString("max_area_commercial");
                                    // The text "null" becomes empty, so a missing unit adds only a
                                    // trailing space after the range.
                                    residentialAreaType = response.getJSONObject(i).getString("max_area_type_residential").replace("null", "");
                                    residentialRange = residentialRange + " " + getAreaType(residentialAreaType);
                                    commercialAreaType = response.getJSONObject(i).getString("max_area_type_commercial").replace("null", "");
                                    commercialRange = commercialRange + " " + getAreaType(commercialAreaType);
                                }

                                // The text "null" is shown as "NA".
                                area = response.getJSONObject(i).getString("area").replace("null", "NA");
                                // Splitting an empty gallery still yields one empty element, so
                                // gallery[0] exists and the image address is the bare prefix.
                                String[] gallery = response.getJSONObject(i).getString("gallery").split(";");
                                // Commas and spaces are removed and "null" becomes "0", so
                                // "12,000,000" is passed on as "12000000".
                                String price = response.getJSONObject(i).getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                                String areaType = response.getJSONObject(i).getString("area_type").replace("null", "");
                                areaType = getAreaType(areaType);
                                Log.d("AreaType:", " " + areaType);
                                String youtubeLink = response.getJSONObject(i).getString("youtube_link");

                                // Each getString throws JSONException when its key is absent; the
                                // catch below then ends the loop, rows added before it stay in the
                                // list but the adapter is not notified.
                                PropertyInfo propertyInfo = new PropertyInfo(response.getJSONObject(i).getString("property_type_id"), youtubeLink, response.getJSONObject(i).getString("title"), response.getJSONObject(i).getString("bed"), response.getJSONObject(i).getString("bath"), area, areaType, response.getJSONObject(i).getString("address"), response.getJSONObject(i).getString("purpose"), price, imagePath + gallery[0], response.getJSONObject(i).getString("id"), response.getJSONObject(i).getString("url"), response.getJSONObject(i).getString("status"), response.getJSONObject(i).getString("agency_websites_id"), response.getJSONObject(i).getString("agency_websites_logo"), response.getJSONObject(i).getString("agency_websites_name"), response.getJSONObject(i).getString("latitude"), response.getJSONObject(i).getString("longitude"), residentialRange, commercialRange);
                                propertyInfo.setAgencyName(response.getJSONObject(i).getString("agency_websites_name"));
                                propertyInfoList.add(propertyInfo);
                            }

                            // One notify after the whole loop so the adapter redraws all appended
                            // rows at once.
                            propertyAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        retryLayout.setVisibility(View.VISIBLE);
                        Log.d("error1122", "" + error.getMessage());
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(error.getMessage())
                                .setBackgroundColor(R.color.error_color)
                                .show();
                    }
                });
    }

    /**
     * Maps the three full unit names to short labels and returns any other value, including an
     * empty string, unchanged; "Square Yards" gives "Sq.Yrd" while "Kanal" stays "Kanal".
     */
    final String getAreaType(String areaType) {
        Log.d("AreaType:", " " + areaType);
        switch (areaType) {
            case "Square Feet":
                Log.d("AreaType:", " Sq.ft");
                return "Sq.ft";
            case "Square Yards":
                Log.d("AreaType:", " Sq.Yrd");
                return "Sq.Yrd";
            case "Square Meters":
                Log.d("AreaType:", " Sq.m");
                return "Sq.m";
            default:
                return areaType;
        }
    }

    /**
     * Takes the unsaved property out of the list and tells the adapter.
     */
    @Override
    public void removeRecyclerViewItem(int position) {
        // The position comes from the adapter and must lie inside propertyInfoList; it is removed
        // here first because the adapter reads this same list.
        propertyInfoList.remove(position);
        propertyAdapter.notifyItemRemoved(position);
        // The full refresh after the removal animation also rebinds the rows that moved up a
        // place.
        propertyAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the details of the given property and opens its detail screen.
     */
    public void setPropertyId(final String propertyId) {
        // A new request queue is created for each tap and stopped once it answers.
        final RequestQueue queue = Volley.newRequestQueue(getActivity());
        // Posts the property id as a form field; the reply is handled as plain text so its special
        // values can be checked before any JSON parsing.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.listings.example/api/propertyDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stopping the queue on both the reply and the error path ends the per-tap queue
                // once it has answered.
                queue.stop();
                // A reply that comes after the user left the screen has nowhere to go.
                if (getActivity() == null) {
                    dialog.dismiss();
                    return;
                }
                // An empty object only dismisses here and then still reaches getPropertyDetail
                // below, where the lookup of key "0" throws and is caught, so no screen opens.
                if (response.equals("{}")) {
                    dialog.dismiss();
                }

                // A reply of "0" closes the spinner and opens nothing.
                if (response.equals("0")) {
                    dialog.dismiss();
                    return;
                }

                if (!response.equals("0")) {
                    dialog.dismiss();
                    getPropertyDetail(response, propertyId);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Request errors, timeouts included, dismiss the spinner and show the error text
                // in a bar if the fragment is still attached.
                error.printStackTrace();
                queue.stop();
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                CookieBar.Build(getActivity())
                        .setTitle("Oppss. :(")
                        .setMessage(error.toString())
                        .setBackgroundColor(R.color.error_color)
                        .show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("property_id", propertyId);
                return params;
            }
        };
        // Caching is off so each tap fetches the detail again.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
        if (queue.equals(null)) {
        }
    }

    /**
     * Expects a JSON object whose key "0" holds the detail, writes its fields into TinyDB and then
     * starts the detail activity; any missing key throws before the activity starts.
     */
    final void getPropertyDetail(String response, String propertyId) {
        TinyDB tinyDB = new TinyDB(getActivity());
        try {
            JSONObject mainObject = new JSONObject(response);
            JSONObject jsonObject = mainObject.getJSONObject("0");
            Log.d("jsonObject ", "" + jsonObject);
            String desc = jsonObject.getString("description");
            String price = "";
            // The text "null" is turned into a real null here and stored as "NA" further down;
            // other prices only lose their spaces, so "25 Lac" becomes "25Lac".
            if (!jsonObject.getString("price").equals("null")) {
                price = jsonObject.getString("price").replace(" ", "");
            } else {
                price = null;
            }
            // Only these exact tags and entities are stripped. "&amp;" is removed rather than
            // turned into "&", and any other markup stays in the text.
            desc = desc.replace("<p>", "")
                    .replace("</p>", "")
                    .replace("<br>", "")
                    .replace("</br>", "")
                    .replace("&nbsp;", "")
                    .replace("&amp;", "");

            // All TinyDB writes happen before startActivity, so the values are in place when the
            // next screen starts.
            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("bath", jsonObject.getString("bath"));
            tinyDB.putString("area", jsonObject.getString("area"));
            tinyDB.putString("areaType", jsonObject.getString("area_type"));
            tinyDB.putString("description", desc);
            tinyDB.putString("gallery", jsonObject.getString("gallery"));
            tinyDB.putString("address", jsonObject.getString("address"));
            tinyDB.putString("title", jsonObject.getString("title"));
            tinyDB.putString("purpose", jsonObject.getString("purpose"));
            tinyDB.putString("ownername", jsonObject.getString("username"));
            tinyDB.putString("telephone", jsonObject.getString("mobile"));
            tinyDB.putString("mobile", jsonObject.getString("telephone"));

            //Amenities

            tinyDB.putString("double_glazed_window", jsonObject.getString("double_glazed_window"));
            tinyDB.putString("security", jsonObject.getString("security"));
            tinyDB.putString("central_heating", jsonObject.getString("central_heating"));
            tinyDB.putString("total_floor", jsonObject.getString("total_floor"));
            tinyDB.putString("waste_disposal", jsonObject.getString("waste_disposal"));
            tinyDB.putString("elevator", jsonObject.getString("elevator"));
            tinyDB.putString("maintenance", jsonObject.getString("maintenance"));
            tinyDB.putString("central_ac", jsonObject.getString("central_ac"));
            tinyDB.putString("electricity_backup", jsonObject.getString("electricity_backup"));
            tinyDB.putString("flooring", jsonObject.getString("flooring"));
            tinyDB.putString("parking_space", jsonObject.getString("parking_space"));
            tinyDB.putString("lounge", jsonObject.getString("lounge"));
            tinyDB.putString("no_of_kitchens", jsonObject.getString("no_of_kitchens"));
            tinyDB.putString("powder_room", jsonObject.getString("powder_room"));
            tinyDB.putString("study_room", jsonObject.getString("study_room"));
            tinyDB.putString("bath", jsonObject.getString("bath"));
            tinyDB.putString("servant_quarter", jsonObject.getString("servant_quarter"));
            tinyDB.putString("gym", jsonObject.getString("gym"));
            tinyDB.putString("laundry_room", jsonObject.getString("laundry_room"));
            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("no_of_store_room", jsonObject.getString("no_of_store_room"));
            tinyDB.putString("drawing_room", jsonObject.getString("drawing_room"));
            tinyDB.putString("prayer_room", jsonObject.getString("prayer_room"));

            // Amenity flags are stored as text: "1" becomes "Yes" and "null" becomes "No".
            tinyDB.putString("beautiful_modern_planning", jsonObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_sewerage_system", jsonObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("fitness_center", jsonObject.getString("fitness_center").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("parks", jsonObject.getString("parks").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("play_grounds", jsonObject.getString("play_grounds").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("commercial_center", jsonObject.getString("commercial_center").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("cc_tv_surveillance", jsonObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("high_class_finishing", jsonObject.getString("high_class_finishing").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("independent_drive_way", jsonObject.getString("independent_drive_way").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_plumbing", jsonObject.getString("underground_plumbing").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("solid_wood_finishes", jsonObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("boundary_wall", jsonObject.getString("boundary_wall").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("mosques", jsonObject.getString("mosques").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("housekeeping_laundry_facility", jsonObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("cabel_tv", jsonObject.getString("cabel_tv").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("cafe", jsonObject.getString("cafe").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("car_rental_service", jsonObject.getString("car_rental_service").replace("1", "Yes").replace("null", "No"));

            tinyDB.putString("wide_carpeted_roads", jsonObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_electricity_supply", jsonObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("dancing_fountain", jsonObject.getString("dancing_fountain").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("restaurant", jsonObject.getString("restaurant").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("zoo", jsonObject.getString("zoo").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("community_center", jsonObject.getString("community_center").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("underground_water_supply", jsonObject.getString("underground_water_supply").replace("1", "Yes").replace("null", "No"));

            tinyDB.putString("imported_kitchens", jsonObject.getString("imported_kitchens").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("wide_roads_with_green_belts", jsonObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("gas", jsonObject.getString("gas").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("room_service", jsonObject.getString("room_service").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("hot_cold_water_supply", jsonObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("roof_top_barbeque", jsonObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null", "No"));
            tinyDB.putString("valet_car_parking", jsonObject.getString("valet_car_parking").replace("1", "Yes").replace("null", "No"));


            // Null here means the server sent "null" for the price.
            if (price == null) {
                tinyDB.putString("price", "NA");
            } else {
                tinyDB.putString("price", price);
            }
            Intent intent;
            Log.d("projectProperty ", " " + projectProperty);
            // The flag was set by onClick from the tapped row's type id, so type "0" rows open the
            // project screen and all others the property screen.
            if (projectProperty) {
                intent = new Intent(getActivity(), ProjectDetailActivity.class);
            } else {
                intent = new Intent(getActivity(), PropertyDetailActivity.class);
            }

            // Status and URL were saved by onClick for the same tap that started this request.
            intent.putExtra("propertyStatus", propertyStatus);
            intent.putExtra("propertyURl", propertyURL);
            intent.putExtra("PropertyId", propertyId);
            intent.putExtra("URL", "https://www.listings.example" + jsonObject.getString("url").trim() + "/" + propertyId);
            // The new screen slides in from the right while this one slides out to the left.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
            getActivity().startActivity(intent, options.toBundle());

        } catch (JSONException e) {
            // On a parse failure the exception is printed, the list dialog is dismissed and no
            // screen opens; the spinner was already dismissed by the caller.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }
}
