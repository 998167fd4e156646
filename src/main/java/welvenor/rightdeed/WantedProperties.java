/*
 * Shows a paged list of wanted properties fetched from a web API and opens a detail screen when a
 * row is tapped. onCreateView wires the RecyclerView, adapter, dialogs and retry panel, then calls
 * prepareData for the current page. Reaching the bottom of the list raises currentPage and loads
 * the next page, whose rows are appended to propertyInfoList, the list the adapter also holds. A
 * tap goes to onClick, which saves the row's status and url in fields and calls setPropertyId to
 * post the id for details. That reply goes to getPropertyDetail, which copies the property's
 * fields into TinyDB and starts PropertyDetailActivity with the saved status and url as extras.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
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
import welvenor.rightdeed.interfaces.OnBottomReachedListener;

/**
 * The adapter reports taps back through ItemClickListener. onCreateView must run before onClick or
 * prepareData, because dialog, progressDialog, retryLayout and propertyAdapter are only created
 * there.
 */
public class WantedProperties extends Fragment implements ItemClickListener {

    /**
     * The adapter holds this same list instance. prepareData only appends to it, so pages
     * accumulate in order and the position passed to onClick indexes into it.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();
    PropertyAdapter propertyAdapter;
    private RecyclerView recyclerView;
    private View view;
    private int[] plotsIdRange, commercial, residential;
    private TinyDB tdb;
    ProgressDialog progressDialog;
    ConstraintLayout retryLayout;
    /**
     * Number of the last page requested, starting at 1. It is raised before each bottom-reached
     * load and left unchanged on error, so the retry panel asks for the same page again.
     */
    int currentPage = 1;


    /**
     * Written by onClick from the tapped row and read later by getPropertyDetail when it builds
     * the detail intent, so they always describe the most recent tap.
     */
    private String propertyStatus, propertyURL;

    /**
     * SpotsDialog shown by onClick while details load; every branch of the setPropertyId callbacks
     * dismisses it.
     */
    AlertDialog dialog;
    /**
     * Prefix joined to the first gallery file name of each row to form its image address.
     */
    String imagePath = "http://www.propertyportal.example/images/property/user_property/original_";


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public WantedProperties() {

        int arr1[] = {25, 26, 27, 28, 29, 30, 31};
        int arr2[] = {4, 5, 6, 7, 8, 9, 10, 11, 12};
        int arr3[] = {13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

    }

    /**
     * Parses the detail reply, whose property sits under the key "0", stores its fields in TinyDB
     * and then starts PropertyDetailActivity. A missing key makes getString throw JSONException,
     * which ends the method before the activity starts; only progressDialog is dismissed then, and
     * the puts made before the failing key have already happened.
     */
    final void getPropertyDetail(String response, String propertyId) {


        TinyDB tinyDb = new TinyDB(getActivity());

        // Stays null when the reply holds the text "null", which org.json also returns for a JSON
        // null; the price is then stored as "NA" further down.
        String price = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response).getJSONObject("0");
            Log.d("jsonObject ", "" + jsonObject);
            String description = jsonObject.getString("description");
            if (jsonObject.getString("price").equals("null")) {

            } else {
                // Only spaces are removed, so "4 500 000" becomes "4500000"; commas are kept,
                // unlike the list price built in prepareData.
                price = jsonObject.getString("price").replace(" ", "");
            }

            // Strips only these exact tags and entities; any other markup stays in the text. For
            // example "<p>Corner plot&nbsp;</p>" becomes "Corner plot".
            String desc = description.replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace("&amp;", "");

            // Each value is put under its own key; "bed" and "bath" are put again further down
            // with the same values.
            tinyDb.putString("bed", jsonObject.getString("bed"));
            tinyDb.putString("bath", jsonObject.getString("bath"));
            tinyDb.putString("area", jsonObject.getString("area"));
            tinyDb.putString("areaType", jsonObject.getString("area_type"));
            tinyDb.putString("description", desc);

            tinyDb.putString("gallery", jsonObject.getString("gallery"));

            tinyDb.putString("address", jsonObject.getString("address"));
            tinyDb.putString("title", jsonObject.getString("title"));
            tinyDb.putString("purpose", jsonObject.getString("purpose"));

            // Stored key names differ from the JSON field names here: "ownername" takes
            // "username", "telephone" takes "mobile" and "mobile" takes "telephone".
            tinyDb.putString("ownername", jsonObject.getString("username"));
            tinyDb.putString("telephone", jsonObject.getString("mobile"));
            tinyDb.putString("mobile", jsonObject.getString("telephone"));

            // These feature fields are stored as returned, with no conversion.
            tinyDb.putString("double_glazed_window", jsonObject.getString("double_glazed_window"));
            tinyDb.putString("security", jsonObject.getString("security"));
            tinyDb.putString("central_heating", jsonObject.getString("central_heating"));
            tinyDb.putString("total_floor", jsonObject.getString("total_floor"));
            tinyDb.putString("waste_disposal", jsonObject.getString("waste_disposal"));
            tinyDb.putString("elevator", jsonObject.getString("elevator"));
            tinyDb.putString("maintenance", jsonObject.getString("maintenance"));
            tinyDb.putString("central_ac", jsonObject.getString("central_ac"));
            tinyDb.putString("electricity_backup", jsonObject.getString("electricity_backup"));
            tinyDb.putString("flooring", jsonObject.getString("flooring"));
            tinyDb.putString("parking_space", jsonObject.getString("parking_space"));
            tinyDb.putString("lounge", jsonObject.getString("lounge"));
            tinyDb.putString("no_of_kitchens", jsonObject.getString("no_of_kitchens"));
            tinyDb.putString("powder_room", jsonObject.getString("powder_room"));
            tinyDb.putString("study_room", jsonObject.getString("study_room"));
            tinyDb.putString("bath", jsonObject.getString("bath"));
            tinyDb.putString("servant_quarter", jsonObject.getString("servant_quarter"));
            tinyDb.putString("gym", jsonObject.getString("gym"));
            tinyDb.putString("laundry_room", jsonObject.getString("laundry_room"));
            tinyDb.putString("bed", jsonObject.getString("bed"));
            tinyDb.putString("no_of_store_room", jsonObject.getString("no_of_store_room"));
            tinyDb.putString("drawing_room", jsonObject.getString("drawing_room"));
            tinyDb.putString("prayer_room", jsonObject.getString("prayer_room"));

            // Flag fields are turned into words by substring replacement: "1" becomes "Yes" and
            // "null" becomes "No", while any other text, such as "0", is stored unchanged.
            tinyDb.putString("beautiful_modern_planning", jsonObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("underground_sewerage_system", jsonObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("fitness_center", jsonObject.getString("fitness_center").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("parks", jsonObject.getString("parks").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("play_grounds", jsonObject.getString("play_grounds").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("commercial_center", jsonObject.getString("commercial_center").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("cc_tv_surveillance", jsonObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("high_class_finishing", jsonObject.getString("high_class_finishing").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("independent_drive_way", jsonObject.getString("independent_drive_way").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("underground_plumbing", jsonObject.getString("underground_plumbing").replace("1", "Yes").replace("null", "No"));

            tinyDb.putString("solid_wood_finishes", jsonObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null", "No"));

            tinyDb.putString("boundary_wall", jsonObject.getString("boundary_wall").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("mosques", jsonObject.getString("mosques").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("housekeeping_laundry_facility", jsonObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("cabel_tv", jsonObject.getString("cabel_tv").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("cafe", jsonObject.getString("cafe").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("car_rental_service", jsonObject.getString("car_rental_service").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("wide_carpeted_roads", jsonObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("underground_electricity_supply", jsonObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("dancing_fountain", jsonObject.getString("dancing_fountain").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("restaurant", jsonObject.getString("restaurant").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("zoo", jsonObject.getString("zoo").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("community_center", jsonObject.getString("community_center").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("underground_water_supply", jsonObject.getString("underground_water_supply").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("imported_kitchens", jsonObject.getString("imported_kitchens").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("wide_roads_with_green_belts", jsonObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("gas", jsonObject.getString("gas").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("room_service", jsonObject.getString("room_service").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("hot_cold_water_supply", jsonObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("roof_top_barbeque", jsonObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null", "No"));
            tinyDb.putString("valet_car_parking", jsonObject.getString("valet_car_parking").replace("1", "Yes").replace("null", "No"));


            if (price == null) {

                tinyDb.putString("price", "NA");
            } else {
                tinyDb.putString("price", price);
            }

            // The intent carries the tapped id, the status and url saved by the latest onClick,
            // and a page address built from the site root, the trimmed url field and the id, so
            // url "/plot" with id "42" gives the root followed by "/plot/42".
            Intent detailIntent = new Intent(getActivity(), PropertyDetailActivity.class);
            detailIntent.putExtra("PropertyId", propertyId);
            detailIntent.putExtra("propertyStatus", propertyStatus);
            detailIntent.putExtra("propertyURl", propertyURL);
            detailIntent.putExtra("URL", "https://www.propertyportal.example" + jsonObject.getString("url").trim() + "/" + (propertyId));
            // Slide-in and slide-out animations are passed as options to the activity start.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.trans_right_in, R.anim.trans_right_out);
            getActivity().startActivity(detailIntent, options.toBundle());
        } catch (JSONException e) {
            e.printStackTrace();
            // Only progressDialog is closed here; setPropertyId has already dismissed the
            // SpotsDialog before calling this method.
            progressDialog.dismiss();
        }


    }

    /**
     * Called by the adapter for a tapped row. It shows the SpotsDialog, saves the row's trimmed
     * status and url, and starts the detail request. position must be a valid index into
     * propertyInfoList.
     */
    @Override
    public void onClick(View view, int position) {
        dialog.show();
        dialog.setMessage("Loading Data");

        propertyStatus = propertyInfoList.get(position).getStatus().trim();
        propertyURL = propertyInfoList.get(position).getUrl().trim();
        setPropertyId(propertyInfoList.get(position).getPropertyId());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_all_properties, container, false);

        recyclerView = view.findViewById(R.id.rv_featured_properties);
        retryLayout = view.findViewById(R.id.retry_pannel);
        // Created here and used by prepareData, which shows it before every page request.
        progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        tdb = new TinyDB(getActivity());


        // The adapter gets the same list instance that prepareData appends to, so new rows appear
        // after notifyDataSetChanged.
        propertyAdapter = new PropertyAdapter(getActivity(), propertyInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(propertyAdapter);
        // Registers this fragment so taps on rows reach onClick.
        propertyAdapter.setClickListener(this);
        dialog = new SpotsDialog(getActivity(), "Loading Details");


        progressDialog.setMessage("Loading All Wanted Properties...");


        // First load uses currentPage, which starts at 1.
        prepareData(currentPage);


        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the current page. currentPage is not changed on error, so a failed
                // next-page load is asked for again rather than skipped.
                prepareData(currentPage);

            }
        });

        // Load the next page when the list is scrolled to its end
        propertyAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Raised before the request, for example from 1 to 2 on the first bottom hit.
                // prepareData has already shown the dialog when the next line changes its message,
                // so the new text replaces the old one on screen.
                currentPage++;
                prepareData(currentPage);
                progressDialog.setMessage("Loading More Properties...");

            }
        });

        return view;
    }

    /**
     * Fetches one page of wanted listings by POST, with the page number in the query and
     * identifier "latest" in the body, and appends the rows to propertyInfoList. A non-cancelable
     * progress dialog stays up until either callback runs, and the error callback reveals the
     * retry panel.
     */
    public void prepareData(int page_index) {


        // The retry panel is hidden at the start of each attempt and shown again only by onError.
        retryLayout.setVisibility(View.GONE);

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .build();

        // AndroidNetworking is initialized again on each call with a new OkHttpClient, and that
        // same client is also set on the request.
        AndroidNetworking.initialize(getActivity(), okHttpClient);
        // The dialog can't be dismissed by the user while a page is loading.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String url = "https://www.propertyportal.example/api/allWanted?page=";
        AndroidNetworking.post(url + String.valueOf(page_index))
                .setTag("WantedPropertyData")
                .addBodyParameter("identifier", "latest")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        // The dialog is closed first. If the fragment is no longer attached,
                        // getActivity() is null and the page is dropped without touching views.
                        if (getActivity() == null) {
                            return;
                        }
                        JSONArray wantedPropertiesArray;
                        try {
                            wantedPropertiesArray = response.getJSONArray("data");

                            // An empty data array, as after the last page, leaves the list
                            // unchanged and shows the "No more properties!" dialog.
                            if (wantedPropertiesArray != null && wantedPropertiesArray.length() > 0) {
                                for (int i = 0; i < wantedPropertiesArray.length(); i++) {
                                    String property_type_id = wantedPropertiesArray.getJSONObject(i).getString("property_type_id");
                                    Integer integer = Integer.parseInt(property_type_id);
                                    // A JSON null arrives as the text "null" and is shown as "NA".
                                    String area = wantedPropertiesArray.getJSONObject(i).getString("area").replace("null", "NA");

                                    String url = wantedPropertiesArray.getJSONObject(i).getString("gallery");

                                    // The gallery holds file names separated by semicolons, and
                                    // only the first is used for the row image, so "a.jpg;b.jpg"
                                    // gives "a.jpg". An empty gallery splits into one empty
                                    // element, which leaves the prefix alone.
                                    String[] split = url.split(";");

                                    // Commas and spaces are removed and null becomes "0", so
                                    // "1,250,000" gives "1250000".
                                    String price = wantedPropertiesArray.getJSONObject(i).getString("price").replace(",", "").replace("null", "0").replace(" ", "");

                                    String areaType = wantedPropertiesArray.getJSONObject(i).getString("area_type").replace("null", "");

                                    Log.d("AreaType:", " " + areaType);

                                    // Short unit name is stored; the space-prefixed form is only logged
                                    String areaTypeLabel;
                                    // Long unit names map to short labels, for example "Square
                                    // Feet" to "Sq.ft". Any other value, including the empty
                                    // string made from null, passes through unchanged.
                                    switch (areaType) {
                                        case "Square Feet":
                                            areaType = "Sq.ft";
                                            areaTypeLabel = " " + areaType;

                                            break;
                                        case "Square Meters":
                                            areaType = "Sq.m";
                                            areaTypeLabel = " " + areaType;

                                            break;
                                        case "Square Yards":
                                            areaType = "Sq.Yrd";
                                            areaTypeLabel = " " + areaType;

                                            break;
                                        default:
                                            areaTypeLabel = " " + areaType;
                                            break;
                                    }

                                    Log.d("AreaType:", areaTypeLabel);

                                    String youTubeLink = wantedPropertiesArray.getJSONObject(i).getString("youtube_link");

                                    // Each field is read from the item. A missing key throws
                                    // JSONException, which ends the loop, so the rows already
                                    // added for this page stay in the list but
                                    // notifyDataSetChanged is not called. The last two arguments
                                    // are always empty strings.
                                    PropertyInfo property = new PropertyInfo(wantedPropertiesArray.getJSONObject(i).getString("property_type_id"), youTubeLink,
                                            wantedPropertiesArray.getJSONObject(i).getString("title"),
                                            wantedPropertiesArray.getJSONObject(i).getString("bed"),
                                            wantedPropertiesArray.getJSONObject(i).getString("bath"),
                                            area,
                                            areaType,
                                            wantedPropertiesArray.getJSONObject(i).getString("address"),
                                            wantedPropertiesArray.getJSONObject(i).getString("purpose"),
                                            price, imagePath + split[0],
                                            wantedPropertiesArray.getJSONObject(i).getString("id"),
                                            wantedPropertiesArray.getJSONObject(i).getString("url"),
                                            wantedPropertiesArray.getJSONObject(i).getString("status"),
                                            wantedPropertiesArray.getJSONObject(i).getString("agency_websites_id"),
                                            wantedPropertiesArray.getJSONObject(i).getString("agency_websites_logo"),
                                            wantedPropertiesArray.getJSONObject(i).getString("agency_websites_url"),
                                            wantedPropertiesArray.getJSONObject(i).getString("latitude"),
                                            wantedPropertiesArray.getJSONObject(i).getString("longitude"),
                                            "",
                                            "");
                                    property.setAgencyName(wantedPropertiesArray.getJSONObject(i).getString("agency_websites_name"));


                                    propertyInfoList.add(property);

                                }
                                // The adapter is notified once, after the whole page has been
                                // appended.
                                propertyAdapter.notifyDataSetChanged();
                            } else {

                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.title_info)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.white)
                                        .setDialogIconAndColor(R.drawable.ic_error_outline_black_24dp, R.color.secondryTextColor)
                                        .setCancelable(true)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonTextColor(R.color.primaryTextColor)
                                        .setButtonBackgroundColor(R.color.white)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {

                                            }
                                        })
                                        .show();

                            }
                        } catch (JSONException e) {
                            // A parse error is only logged; no retry panel or message is shown in
                            // this case.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // The retry panel becomes visible so the user can request the same page
                        // again, and a CookieBar shows the error message.
                        retryLayout.setVisibility(View.VISIBLE);
                        CookieBar.Build(getActivity()).setTitle("Oppss. :(").setMessage(error.getMessage()).setBackgroundColor(R.color.colorPrimary).show();
                    }
                });
    }

    /**
     * Posts propertyId as property_id to the detail endpoint through a new Volley queue made for
     * this call, which each callback stops once it runs. Any reply other than "0" dismisses the
     * SpotsDialog and is passed to getPropertyDetail.
     */
    public void setPropertyId(final String propertyId) {

        // RequestQueue initialized, and stopped once it answers
        final RequestQueue mRequestQueue = Volley.newRequestQueue(getActivity());
        String url = "https://www.propertyportal.example/api/propertyDetail";

        // Initialize a new StringRequest
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mRequestQueue.stop();
                        // A reply that comes after the user left the screen has nowhere to go.
                        if (getActivity() == null) {
                            dialog.dismiss();
                            return;
                        }
                        // A reply of "{}" dismisses the dialog here and then also reaches the else
                        // branch below, so it is still passed to getPropertyDetail, where the
                        // missing "0" key throws JSONException.
                        if (response.equals("{}")) {
                            dialog.dismiss();
                        }
                        // Only the exact text "0" ends here, with no detail screen and no message.
                        if (response.equals("0")) {
                            dialog.dismiss();
                        } else if (!response.equals("0")) {
                            dialog.dismiss();

                            getPropertyDetail(response, propertyId);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        mRequestQueue.stop();
                        dialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(error.toString())
                                .setBackgroundColor(R.color.colorPrimary)
                                .show();
                    }
                }
        ) {
            // Volley sends this map as the form body of the POST.
            @Override
            protected final Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("property_id", propertyId);
                return params;
            }
        };

        // Caching is off, so every tap fetches the details again.
        stringRequest.setShouldCache(false);
        // Add StringRequest to the RequestQueue
        mRequestQueue.add(stringRequest);
        if (mRequestQueue.equals(null)) {

        }

    }


}
