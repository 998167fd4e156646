/*
 * Lists rental properties from the listings API in a RecyclerView, one page at a time, and opens a
 * detail screen for a tapped item. onCreateView loads page 1, and the adapter's bottom-reached
 * callback raises pageNumber and loads the next page, appending to propertyInfoList, which the
 * adapter also holds. A tap stores the item's status and URL in fields, posts a detail request
 * through setPropertyId, and getPropertyDetail writes the reply into TinyDB before starting
 * PropertyDetailActivity with those fields as extras. A failed page load shows retryLayout, and
 * tapping it reloads the current page.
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
 * Implements ItemClickListener so the adapter can report taps back to onClick with the tapped
 * position.
 */
public class RentProperties extends Fragment implements ItemClickListener {

    /**
     * The same list instance is passed to PropertyAdapter, so every page parsed in prepareData is
     * appended here and shown after notifyDataSetChanged; in this class it is only ever added to.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();

    private TinyDB tdb;

    private RecyclerView recyclerView;
    PropertyAdapter propertyAdapter;
    ProgressDialog progressDialog;

    /**
     * Set in onClick from the tapped item and read later in getPropertyDetail for the intent
     * extras, so it always belongs to the most recent tap.
     */
    private String propertyStatus;
    private String propertyURL;
    /**
     * Starts at 1 and only grows, by one per bottom-reached callback; the retry button reloads
     * this same value rather than the next page.
     */
    int pageNumber = 1;
    private View view;

    /**
     * Spinner dialog for the detail request; it is shown in onClick and dismissed in every branch
     * of the Volley response and error handlers.
     */
    AlertDialog dialog;
    ConstraintLayout retryLayout;

    /**
     * Expects a JSON object whose key "0" holds the property; each getString throws JSONException
     * on a missing key, which ends the method in the catch before the activity starts, while keys
     * already written stay in TinyDB.
     */
    final void getPropertyDetail(String jsonResponse, final String propertyId){
        final TinyDB tinyDB = new TinyDB(getActivity());
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse).getJSONObject("0");
            Log.d("jsonObject ",""+jsonObject);
            String des = jsonObject.getString("description");
            String price = null;
            // The API sends the text "null" when there is no price; price then stays null and is
            // stored as "NA" below, otherwise spaces are stripped, so "45 000" becomes "45000".
            if (!jsonObject.getString("price").equals("null")){
                price = jsonObject.getString("price").replace(" ","");
            }
            // Removes paragraph and break tags and the two entities rather than converting them,
            // so "<p>Two&nbsp;rooms</p>" becomes "Tworooms".
            String fDes = des.replace("<p>", "").replace("</p>", "")
                    .replace("<br>", "").replace("</br>", "")
                    .replace("&nbsp;", "").replace("&amp;", "");

            tinyDB.putString("bed", jsonObject.getString("bed"));
            tinyDB.putString("bath", jsonObject.getString("bath"));
            tinyDB.putString("area", jsonObject.getString("area"));
            tinyDB.putString("areaType", jsonObject.getString("area_type"));
            tinyDB.putString("description", fDes);
            tinyDB.putString("gallery", jsonObject.getString("gallery"));
            tinyDB.putString("address", jsonObject.getString("address"));
            tinyDB.putString("title", jsonObject.getString("title"));
            tinyDB.putString("purpose", jsonObject.getString("purpose"));
            tinyDB.putString("ownername", jsonObject.getString("username"));
            tinyDB.putString("telephone", jsonObject.getString("mobile"));
            tinyDB.putString("mobile", jsonObject.getString("telephone"));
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
            // These replacements work on substrings of the raw value: a flag of "1" is stored as
            // "Yes" and the text "null" as "No"; any other value passes through unchanged.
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

            // The detail screen always gets a price key, with "NA" standing for the missing case
            // decided above.
            if (price == null){
                tinyDB.putString("price", "NA");
            }else {
                tinyDB.putString("price", price);
            }
            // Status and URL come from the tapped list item, while the id is the one sent in the
            // detail request.
            Intent intent = new Intent(getActivity(), PropertyDetailActivity.class);
            intent.putExtra("PropertyId", propertyId);
            intent.putExtra("propertyStatus", propertyStatus);
            intent.putExtra("propertyURl", propertyURL);
            // Joins the site base, the trimmed "url" field and the id; a url of " /rent/house "
            // with id "42" gives the base followed by "/rent/house/42".
            intent.putExtra("URL", "https://www.listings.example"+jsonObject.getString("url").trim()+"/"+propertyId);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
            // Starts the detail screen with a slide-in-from-right animation.
            getActivity().startActivity(intent, options.toBundle());

        } catch (JSONException e) {
            // Dismisses the page-loading progress dialog on a parse failure; the spinner dialog
            // was already dismissed by the caller.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }


    /**
     * Shows the spinner first, then captures the tapped item's values before the network call,
     * because the response handler reads them from the fields.
     */
    @Override
    public void onClick(View view, int position) {
        dialog.show();
        dialog.setMessage("Loading Data");
        // Trimmed so stray whitespace from the API does not reach the intent extras.
        propertyStatus = propertyInfoList.get(position).getStatus().trim();
        propertyURL = propertyInfoList.get(position).getUrl().trim();
        setPropertyId(propertyInfoList.get(position).getPropertyId());

    }

    /**
     * Base path for listing images; prepareData appends the first gallery file name to it.
     */
    String imagePath = "http://www.listings.example/images/property/user_property/original_";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buy_properties,container, false);

        recyclerView = view.findViewById(R.id.propertyRecyclerView);
        retryLayout = view.findViewById(R.id.reloadConst);
        // Uses a themed progress dialog for page loads, separate from the spinner used for
        // details.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        tdb = new TinyDB(getActivity());
        // The adapter shares propertyInfoList, so later appends need only a notify call, not a new
        // adapter.
        propertyAdapter = new PropertyAdapter(getActivity(), propertyInfoList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(propertyAdapter);
        // Routes item taps to this fragment's onClick.
        propertyAdapter.setClickListener(this);

        dialog = new SpotsDialog(getActivity(), "Loading Details");
        // Retries with the field value, which is the page that failed, since pageNumber is only
        // raised on reaching the bottom.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareData(pageNumber);
            }
        });


        // The message is set before the first load shows the dialog; later pages replace it in the
        // bottom-reached callback.
        progressDialog.setMessage("Loading All Rent Properties...");
        prepareData(pageNumber);



        // Each bottom-reached callback requests the following page; the message is changed after
        // prepareData has shown the dialog, so it updates the text already on screen.
        propertyAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                pageNumber++;
                prepareData(pageNumber);
                progressDialog.setMessage("Loading More Properties...");
            }
        });


        return view;
    }


    /**
     * Posts a page request and, on success, appends one PropertyInfo per returned item; an empty
     * page shows a warning dialog, and a network error shows the retry layout and a message bar.
     */
    public void prepareData(final int pageNumber){
        // Hides the retry layout so it shows only when this attempt fails.
        retryLayout.setVisibility(View.GONE);
        // Each call builds a new OkHttp client and reinitializes AndroidNetworking with it before
        // posting.
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        AndroidNetworking.initialize(getActivity(), client);
        // The progress dialog cannot be dismissed by the user while a page loads; only the
        // response or error handler closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        // The page number goes in the query string, and the body carries identifier=latest.
        AndroidNetworking.post("https://www.listings.example/api/allRent?page="+String.valueOf(pageNumber))
                .setTag("RentPropertyData")
                .addBodyParameter("identifier","latest")
                .setOkHttpClient(client)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                                // Dismissed before the attached check, so the dialog closes even
                                // when the fragment has left its activity and the rest is skipped.
                                progressDialog.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                        try {
                            // getJSONArray throws if "data" is missing, which skips to the catch
                            // with nothing added and no dialog shown.
                            JSONArray array = response.getJSONArray("data");
                            if (array != null && array.length() > 0){

                                for (int i = 0; i < array.length(); i++){
                                    // A missing area, sent as "null", is shown as "NA".
                                    String area = array.getJSONObject(i).getString("area").replace("null","NA");
                                    // Only the first entry of the semicolon-separated gallery is
                                    // used; "a.jpg;b.jpg" gives "a.jpg", and an empty gallery
                                    // gives an empty first entry, leaving the bare image path.
                                    String[] tmp = array.getJSONObject(i).getString("gallery").split(";");
                                    // Commas, spaces and "null" are normalised so the price is
                                    // digits only; "1,50,000" becomes "150000" and "null" becomes
                                    // "0".
                                    String price = array.getJSONObject(i).getString("price").replace(",","").replace("null", "0").replace(" ","");
                                    // A missing area type becomes an empty string and falls to the
                                    // default case below.
                                    String areaType = array.getJSONObject(i).getString("area_type").replace("null","");
                                    Log.d("AreaType:", " "+areaType);
                                    String areaTypeLabel;
                                    // The three known unit names are shortened, so "Square Feet"
                                    // becomes "Sq.ft"; any other value is kept as sent. The label
                                    // with its leading space is only logged.
                                    switch ((areaType)){
                                        case "Square Feet":
                                            areaType = "Sq.ft";
                                            areaTypeLabel = " "+areaType;
                                            break;
                                        case "Square Yards":
                                            areaType = "Sq.Yrd";
                                            areaTypeLabel = " "+areaType;
                                            break;
                                        case "Square Meters":
                                            areaType = "Sq.m";
                                            areaTypeLabel = " "+areaType;
                                            break;
                                        default:
                                            areaTypeLabel = " "+areaType;
                                    }
                                    Log.d("AreaType:", areaTypeLabel);
                                    String youtubeLink = array.getJSONObject(i).getString("youtube_link");
                                    // Passes the shortened areaType and the image URL built from
                                    // the first gallery entry; the last two arguments are empty
                                    // strings.
                                    PropertyInfo info = new PropertyInfo(array.getJSONObject(i).getString("property_type_id"),
                                            youtubeLink,
                                            array.getJSONObject(i).getString("title"),
                                            array.getJSONObject(i).getString("bed"),
                                            array.getJSONObject(i).getString("bath"),
                                            area,
                                            areaType,
                                            array.getJSONObject(i).getString("address"),
                                            array.getJSONObject(i).getString("purpose"),
                                            price,
                                            imagePath+tmp[0],
                                            array.getJSONObject(i).getString("id"),
                                            array.getJSONObject(i).getString("url"),
                                            array.getJSONObject(i).getString("status"),
                                            array.getJSONObject(i).getString("agency_websites_id"),
                                            array.getJSONObject(i).getString("agency_websites_logo"),
                                            array.getJSONObject(i).getString("agency_websites_url"),
                                            array.getJSONObject(i).getString("latitude"),
                                            array.getJSONObject(i).getString("longitude")
                                    , "", "");
                                    // The agency name is set separately because it is not a
                                    // constructor argument.
                                    info.setAgencyName(array.getJSONObject(i).getString("agency_websites_name"));
                                    propertyInfoList.add(info);

                                }
                                // One refresh after the whole page is added, rather than one per
                                // item.
                                propertyAdapter.notifyDataSetChanged();
                            }else{
                                // An empty "data" array ends paging from the user's view with a
                                // "No more properties!" warning; pageNumber has already been
                                // raised for this request.
                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.app_name)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.color_btn )
                                        .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                        //Sets if the dialog should be cancelable
                                        .setCancelable(true)
                                        //Sets positive button text color
                                        .setButtonTextColor(R.color.dialogButtonText_color)
                                        //Set positive button text
                                        .setButtonText(getString(R.string.ok))
                                        //Sets positive button background color
                                        .setButtonBackgroundColor(R.color.color_btn)
                                        //Set positive button text
                                        .setButtonText(getString(R.string.ok))
                                        .setWarningButtonClick(new Closure() {
                                            // The button runs no extra code.
                                            @Override
                                            public void exec() {

                                            }
                                        })
                                        .show();
                            }





                        } catch (JSONException e) {
                            // A parse error mid-page leaves the items added so far in the list but
                            // skips the refresh call.
                            e.printStackTrace();
                        }




                    }



                    @Override
                    public void onError(ANError anError) {
                        // As in onResponse, the dialog closes before checking that the fragment is
                        // still attached.
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Shows the retry layout, whose click reloads the same page.
                        retryLayout.setVisibility(View.VISIBLE);
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(anError.getMessage())
                                .setBackgroundColor(R.color.colorAccent)
                                .show();


                    }
                });



    }


    /**
     * Despite its name, this sends the detail request for the given id and hands the response to
     * getPropertyDetail. A new request queue is created on every call and stopped once
     * it answers.
     */
    public void setPropertyId(final String propertyId){
        // The queue is local and stopped in both handlers, so each tap creates and tears down its
        // own queue.
        final RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.listings.example/api/propertyDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stops the queue first, since this request is the only one it ever holds.
                queue.stop();
                // A reply that comes after the user left the screen has nowhere to go.
                if (getActivity() == null) {
                    dialog.dismiss();
                    return;
                }
                // A "{}" reply only dismisses here and then also reaches the else branch below,
                // where getPropertyDetail finds no "0" key and ends in its catch.
                if (response.equals("{}")){
                    dialog.dismiss();
                }
                // A reply of exactly "0" only closes the spinner, with no screen change or
                // message.
                if (response.equals("0")){
                    dialog.dismiss();

                }else if (!response.equals("0")){
                    // Any reply other than "0" is handed to getPropertyDetail for parsing and
                    // navigation.
                    dialog.dismiss();
                    getPropertyDetail(response, propertyId);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the spinner before the attached check, so it never stays open after a
                // failure.
                error.printStackTrace();
                queue.stop();
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                CookieBar.Build(getActivity())
                        .setTitle("Oppss. :(")
                        .setMessage(error.toString())
                        .setBackgroundColor(R.color.colorAccent)
                        .show();
            }
        }){
            @Override
            protected final Map<String, String> getParams() throws AuthFailureError {
                // Sends the id as the form field property_id in the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("property_id", propertyId);

                return params;
            }
        };
        // Caching is turned off so each tap fetches fresh detail data.
        request.setShouldCache(false);
        queue.add(request);
        if (queue.equals(null)){

        }

    }


}
