/*
 * Shows a paged list of buy listings in a RecyclerView and opens a detail screen for a tapped
 * listing. onCreateView picks one of two feeds: the filtered search endpoint when TinyDB holds
 * "yes" under the key "yes" (filters come from the host activity's intent), or the plain buy feed
 * otherwise. Both feeds parse each page's "data" array into PropertyInfo objects appended to
 * propertyInfoList, and the adapter's bottom-reached callback asks for the next page. A tap stores
 * the item's status and URL in fields, posts its id to the detail endpoint, writes the reply's
 * fields into TinyDB and then starts PropertyDetailActivity.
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
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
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
 * Registers itself as the adapter's item click listener, so onClick here receives taps on rows in
 * propertyInfoList.
 */
public class BuyProperties extends Fragment implements ItemClickListener {

    /**
     * Hidden at the start of every prepareData call and shown only when the buy-feed request
     * fails; tapping it requests the same page again.
     */
    ConstraintLayout reloadLayout;
    /**
     * Shared by the adapter and both feed callbacks: pages are appended here, so the adapter
     * position passed to onClick indexes this same list.
     */
    List<PropertyInfo> propertyInfoList=new ArrayList<>();
    private RecyclerView recyclerView;
    PropertyAdapter propertyAdapter;
    /**
     * Set by onClick from the tapped item just before the detail request, then copied into the
     * detail Intent by getPropertyDetail; a second tap before the reply arrives overwrites it.
     */
    private String propertyStatus;
    private String propertyURL;
    private String propertyid;
    private View view;
    TinyDB tdb;
    /**
     * One-based page number sent as the "page" query parameter; the bottom-reached callback
     * increments it before each further request, so pages go 1, 2, 3 and so on.
     */
    int currentPage=1;
    /**
     * Chosen once in onCreateView and read by the bottom-reached callback, so later pages come
     * from the same endpoint as page 1.
     */
    boolean isSearchMode;
    /**
     * These filter values are copied from the host activity's intent in search mode and posted
     * unchanged with every search page; in browse mode they stay null and are not sent.
     */
    private String city_id;
    private String town_id;
    private String propertytype;
    private String areamin;
    private String areamax;
    private String pricemin;
    private String pricemax;
    private String propertyRelated;
    //progress dialog

    AlertDialog dialog;

    //image path
    String imagePath="http://www.listings.example/images/property/user_property/original_";
    private TextView headerText;

    /**
     * Blocks the screen during list loads; dialog, the SpotsDialog, is the separate indicator used
     * while a single listing's details load.
     */
    ProgressDialog progressDialog;

    public BuyProperties() {
        // Required empty public constructor
    }




    /**
     * Posts the saved filters plus the given purpose to the search endpoint for one page and
     * appends the results to the list. It removes the "yes" flag first, so a later onCreateView
     * falls back to the buy feed unless the flag is set again; paging still works because
     * isSearchMode keeps the choice for this fragment.
     */
    final void ResponseSearchResults(final String purpose, int currentPage) {
        tdb.remove("yes");
        progressDialog.setMessage("Loading Search Results...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The page number goes in the query string while the filters go in the POST body;
        // "identifier" is sent with a fixed value on both feeds.
        AndroidNetworking.post("https://www.listings.example/api/searchPropertyData?page="+String.valueOf(currentPage))
                .addBodyParameter("propertyRelated",propertyRelated)
                .addBodyParameter("search_purpose", purpose)
                .addBodyParameter("identifier","LOL")
                .addBodyParameter("property_type",propertytype)
                .addBodyParameter("min_area",areamin)
                .addBodyParameter("max_area",areamax)
                .addBodyParameter("city_id",city_id)
                .addBodyParameter("town_id",town_id)
                .addBodyParameter("min_price",pricemin)
                .addBodyParameter("max_price",pricemax)
                .addBodyParameter("id",propertyid)
                .setTag("SearchResult")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    // On failure the dialog is closed first, so it never stays up even when the
                    // fragment has lost its activity; in search mode no retry layout is shown.
                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        // A reply that arrives after the fragment has been detached has no
                        // activity to build views with, so it is dropped once the dialog is gone.
                        if (getActivity() == null) {
                            return;
                        }
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(error.getMessage())
                                .setBackgroundColor(R.color.colorPrimaryDark)
                                .show();

                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        JSONArray blogArray = null;
                        try {
                            // getJSONArray throws when "data" is absent or not an array, which
                            // jumps to the catch below and leaves the list unchanged.
                            blogArray = response.getJSONArray("data");
                            // An empty array is how the server signals that no page is left, so
                            // the warning dialog takes the place of adding rows.
                            if (blogArray != null && blogArray.length() > 0) {

                                for (int i = 0; i <blogArray .length(); i++) {
                                    // Only the exact text "null" is replaced, so an area of "null"
                                    // is shown as "NA" and any real value passes through
                                    // unchanged.
                                    String Area = blogArray.getJSONObject(i).getString("area");
                                    Area = Area.replace("null", "NA");
                                    // Only the first gallery entry becomes the thumbnail:
                                    // "a.jpg;b.jpg" gives imagePath + "a.jpg". An empty gallery
                                    // string splits to a single empty entry, so the URL is then
                                    // the bare imagePath.
                                    String[] value = blogArray.getJSONObject(i).getString("gallery").split(";");
                                    // Price is normalised to plain digits for the adapter: "1,250,
                                    // 000" loses commas and spaces to become "1250000", and "null"
                                    // becomes "0".
                                    String propertyPrice =blogArray.getJSONObject(i).getString("price");
                                    propertyPrice= propertyPrice.replace(",","");
                                    propertyPrice=propertyPrice.replace("null","0").replace(" ","");
                                    // A missing unit is turned into an empty string; units the
                                    // switch below does not list, including the empty one, are
                                    // kept as they are.
                                    String Arealength=blogArray.getJSONObject(i).getString("area_type");
                                    Arealength=Arealength.replace("null","");
                                    Log.d("AreaType:"," "+Arealength);
                                    // shorten the area unit for display
                                    switch (Arealength){
                                        case "Square Feet":
                                            Arealength="Sq.ft";
                                            Log.d("AreaType:"," "+Arealength);
                                            break;
                                        case "Square Yards":
                                            Arealength="Sq.Yrd";
                                            Log.d("AreaType:"," "+Arealength);
                                            break;
                                        case "Square Meters":
                                            Arealength="Sq.m";
                                            Log.d("AreaType:"," "+Arealength);
                                            break;
                                        default:
                                            Log.d("AreaType:"," "+Arealength);
                                    }
                                    String propertyyoutubeURL=blogArray.getJSONObject(i).getString("youtube_link");

                                    // The trailing two empty strings are passed for every item;
                                    // the search feed reads agency fields under the singular
                                    // "agency_website_" keys, unlike the buy feed.
                                    PropertyInfo info=   new PropertyInfo(blogArray.getJSONObject(i).getString("property_type_id"),propertyyoutubeURL,blogArray.getJSONObject(i).getString("title")
                                            ,blogArray.getJSONObject(i).getString("bed"),blogArray.getJSONObject(i).getString("bath")
                                            ,Area,Arealength
                                            ,blogArray.getJSONObject(i).getString("address")
                                            ,blogArray.getJSONObject(i).getString("purpose"), String.valueOf(propertyPrice),imagePath+value[0]
                                            ,blogArray.getJSONObject(i).getString("id"),blogArray.getJSONObject(i).getString("url"), blogArray.getJSONObject(i).getString
                                            ("status"),blogArray.getJSONObject(i).getString ("agency_website_id")
                                            ,blogArray.getJSONObject(i).getString
                                            ("agency_website_logo"),blogArray.getJSONObject(i).getString ("agency_website_url")
                                            ,blogArray.getJSONObject(i).getString ("latitude"),blogArray.getJSONObject(i).getString ("longitude"),"","");
                                    // A listing without "agency_name" makes getString throw, which
                                    // stops the loop; items already added stay in the list but
                                    // notifyDataSetChanged below is skipped.
                                    info.setAgencyName(blogArray.getJSONObject(i).getString("agency_name"));
                                    propertyInfoList.add(info);
                                    Log.d("API Response",""+response);

                                }
                                // One refresh after the whole page is appended, rather than one
                                // per item.
                                propertyAdapter.notifyDataSetChanged();
                            }
                            else{
                                Log.d("Response NoMore Values ",""+response);
                                // Non-cancelable here, so the user has to press the button to
                                // close it; the button's click handler does nothing further.
                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.app_name)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.colorPrimary)
                                        .setDialogIconAndColor(R.drawable.ic_error_outline_white_14dp, R.color.white)
                                        .setCancelable(false)
                                        .setButtonTextColor(R.color.black)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonTextColor(2131099717)
                                        .setButtonBackgroundColor(R.color.colorPrimary)
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {



                                            }
                                        })
                                        .show();

                            }
                        } catch (JSONException e) {
                            // A parse failure only logs the stack trace and the raw response; the
                            // dialog has already been dismissed, so the screen stays usable.
                            e.printStackTrace();
                            Log.d("API Response Exception ",""+response);
                        }                    }
                });
    }
    /**
     * Reads the detail reply, which must be a JSON object whose listing sits under the key "0",
     * writes its fields into TinyDB under fixed keys, then starts PropertyDetailActivity. Any
     * missing key throws before the Intent is built, so no screen opens, although keys written up
     * to that point remain in TinyDB.
     */
    final void getPropertyDetail(String response, String PropertySetId) {
        // A local TinyDB built from the current activity; it shadows the field of the same name,
        // so this method also works when called before onCreateView has run.
        TinyDB tdb = new TinyDB(getActivity());
        JSONObject jsonObject;
        String price = null;
        try {
            // A reply of "{}" has no "0" entry, so it throws here and ends in the catch without
            // opening the detail screen.
            jsonObject = new JSONObject(response).getJSONObject("0");
            Log.d("jsonObject ",""+jsonObject);
            // The tag stripping below removes markup without adding spaces, for example
            // "<p>Nice&nbsp;home</p>" becomes "Nicehome".
            String desc = jsonObject.getString("description");
            // A price of "null" leaves price as null, which is later stored as "NA"; otherwise
            // only spaces are removed and commas are kept.
            if (!jsonObject.getString("price").equals("null")) {
                price = jsonObject.getString("price").replace(" ", "");
            }

            //remove html tags from description
            desc = desc.replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace("&amp;", "");

            tdb.putString("bed", jsonObject.getString("bed"));
            tdb.putString("bath", jsonObject.getString("bath"));
            tdb.putString("area", jsonObject.getString("area"));
            tdb.putString("areaType", jsonObject.getString("area_type"));
            tdb.putString("description", desc);
            tdb.putString("gallery", jsonObject.getString("gallery"));
            tdb.putString("address", jsonObject.getString("address"));
            tdb.putString("title", jsonObject.getString("title"));
            tdb.putString("purpose", jsonObject.getString("purpose"));
            tdb.putString("ownername", jsonObject.getString("username"));
            tdb.putString("telephone", jsonObject.getString("mobile"));
            tdb.putString("mobile", jsonObject.getString("telephone"));

            tdb.putString("double_glazed_window", jsonObject.getString("double_glazed_window"));
            tdb.putString("security", jsonObject.getString("security"));
            tdb.putString("central_heating", jsonObject.getString("central_heating"));
            tdb.putString("total_floor", jsonObject.getString("total_floor"));
            tdb.putString("waste_disposal", jsonObject.getString("waste_disposal"));
            tdb.putString("elevator", jsonObject.getString("elevator"));
            tdb.putString("maintenance", jsonObject.getString("maintenance"));
            tdb.putString("central_ac", jsonObject.getString("central_ac"));
            tdb.putString("electricity_backup", jsonObject.getString("electricity_backup"));
            tdb.putString("flooring", jsonObject.getString("flooring"));
            tdb.putString("parking_space", jsonObject.getString("parking_space"));
            tdb.putString("lounge", jsonObject.getString("lounge"));
            tdb.putString("no_of_kitchens", jsonObject.getString("no_of_kitchens"));
            tdb.putString("powder_room", jsonObject.getString("powder_room"));
            tdb.putString("study_room", jsonObject.getString("study_room"));
            tdb.putString("bath", jsonObject.getString("bath"));
            tdb.putString("servant_quarter", jsonObject.getString("servant_quarter"));

            tdb.putString("gym", jsonObject.getString("gym"));
            tdb.putString("laundry_room", jsonObject.getString("laundry_room"));
            tdb.putString("bed", jsonObject.getString("bed"));
            tdb.putString("no_of_store_room", jsonObject.getString("no_of_store_room"));
            tdb.putString("drawing_room", jsonObject.getString("drawing_room"));
            tdb.putString("prayer_room", jsonObject.getString("prayer_room"));
            // amenity flags: "1" becomes "Yes", "null" becomes "No"
            tdb.putString("beautiful_modern_planning", jsonObject.getString("beautiful_modern_planning").replace("1","Yes").replace("null","No"));
            // Because replace works on every occurrence, a flag of "1" becomes "Yes" and "null"
            // becomes "No", while any other value such as "0" is stored untouched.
            tdb.putString("underground_sewerage_system", jsonObject.getString("underground_sewerage_system").replace("1","Yes").replace("null","No"));
            tdb.putString("fitness_center", jsonObject.getString("fitness_center").replace("1","Yes").replace("null","No"));
            tdb.putString("parks", jsonObject.getString("parks").replace("1","Yes").replace("null","No"));
            tdb.putString("play_grounds", jsonObject.getString("play_grounds").replace("1","Yes").replace("null","No"));
            tdb.putString("commercial_center", jsonObject.getString("commercial_center").replace("1","Yes").replace("null","No"));
            tdb.putString("cc_tv_surveillance", jsonObject.getString("cc_tv_surveillance").replace("1","Yes").replace("null","No"));
            tdb.putString("high_class_finishing", jsonObject.getString("high_class_finishing").replace("1","Yes").replace("null","No"));
            tdb.putString("independent_drive_way", jsonObject.getString("independent_drive_way").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_plumbing", jsonObject.getString("underground_plumbing").replace("1","Yes").replace("null","No"));
            tdb.putString("solid_wood_finishes", jsonObject.getString("solid_wood_finishes").replace("1","Yes").replace("null","No"));
            tdb.putString("boundary_wall", jsonObject.getString("boundary_wall").replace("1","Yes").replace("null","No"));
            tdb.putString("mosques", jsonObject.getString("mosques").replace("1","Yes").replace("null","No"));
            tdb.putString("housekeeping_laundry_facility", jsonObject.getString("housekeeping_laundry_facility").replace("1","Yes").replace("null","No"));
            tdb.putString("cabel_tv", jsonObject.getString("cabel_tv").replace("1","Yes").replace("null","No"));
            tdb.putString("cafe", jsonObject.getString("cafe").replace("1","Yes").replace("null","No"));
            tdb.putString("car_rental_service", jsonObject.getString("car_rental_service").replace("1","Yes").replace("null","No"));
            tdb.putString("wide_carpeted_roads", jsonObject.getString("wide_carpeted_roads").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_electricity_supply", jsonObject.getString("underground_electricity_supply").replace("1","Yes").replace("null","No"));
            tdb.putString("dancing_fountain", jsonObject.getString("dancing_fountain").replace("1","Yes").replace("null","No"));
            tdb.putString("restaurant", jsonObject.getString("restaurant").replace("1","Yes").replace("null","No"));
            tdb.putString("zoo", jsonObject.getString("zoo").replace("1","Yes").replace("null","No"));
            tdb.putString("community_center", jsonObject.getString("community_center").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_water_supply", jsonObject.getString("underground_water_supply").replace("1","Yes").replace("null","No"));
            tdb.putString("imported_kitchens", jsonObject.getString("imported_kitchens").replace("1","Yes").replace("null","No"));
            tdb.putString("wide_roads_with_green_belts", jsonObject.getString("wide_roads_with_green_belts").replace("1","Yes").replace("null","No"));
            tdb.putString("gas", jsonObject.getString("gas").replace("1","Yes").replace("null","No"));
            tdb.putString("room_service", jsonObject.getString("room_service").replace("1","Yes").replace("null","No"));
            tdb.putString("hot_cold_water_supply", jsonObject.getString("hot_cold_water_supply").replace("1","Yes").replace("null","No"));
            tdb.putString("roof_top_barbeque", jsonObject.getString("roof_top_barbeque").replace("1","Yes").replace("null","No"));
            tdb.putString("valet_car_parking", jsonObject.getString("valet_car_parking").replace("1","Yes").replace("null","No"));

            // The price key is always written, so the detail screen never finds a stale price from
            // an earlier listing.
            if (price == null) {

                tdb.putString("price", "NA");
            } else {

                tdb.putString("price", price);
            }


            // Status and URL come from the fields set in onClick; the id comes from the parameter
            // passed through the detail request.
            Intent intent = new Intent(getActivity(), PropertyDetailActivity.class);
            intent.putExtra("propertyStatus",propertyStatus);
            intent.putExtra("propertyURl",propertyURL);
            intent.putExtra("PropertyId",PropertySetId);
            // The public page address is the site root, the listing's trimmed "url" and the id: a
            // url of " /homes/villa " with id "42" gives the root followed by "/homes/villa/42".
            intent.putExtra("URL", "https://www.listings.example" + jsonObject.getString("url").trim() + "/" + PropertySetId);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.trans_right_in, R.anim.trans_right_out);
            getActivity().startActivity(intent, options.toBundle());


        } catch (JSONException e) {
            // On bad JSON nothing is launched; the list dialog is dismissed here, while the detail
            // dialog was already closed by the caller.
            e.printStackTrace();
            progressDialog.dismiss();

        }
    }

    /**
     * Shows the detail dialog, records the tapped item's status and URL for the later Intent, then
     * starts the detail request; the order matters because getPropertyDetail reads those fields
     * when the reply arrives.
     */
    @Override
    public void onClick(View view, int position) {
       dialog.show();
        dialog.setMessage("Loading Data");
        // trim() throws if the item's status is null, in which case no request is sent.
        propertyStatus=propertyInfoList.get(position).getStatus().trim();
        propertyURL=propertyInfoList.get(position).getUrl().trim();
        setPropertyId(propertyInfoList.get(position).getPropertyId());


    }




    /**
     * Builds the list once per view creation, then decides between search mode and browse mode and
     * loads page currentPage. The adapter, listeners and both dialogs are created before the first
     * request so that callbacks have something to update.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_properties, container, false);
        recyclerView=view.findViewById(R.id.my_recycler_view);
        reloadLayout=view.findViewById(R.id.reloadLayout);

        // The progress dialog must exist before either feed is requested, because both show it
        // straight away.
        progressDialog=new ProgressDialog(getActivity(),R.style.MyAlertDialogStyle);


        // The same TinyDB instance supplies the search flag and the search purpose under
        // "Identifier Search Filter" for every page.
        tdb=new TinyDB(getActivity());

        // The adapter keeps this fragment's list object, so appending to propertyInfoList and
        // calling notifyDataSetChanged is enough to show new pages.
        propertyAdapter=new PropertyAdapter(getActivity(),propertyInfoList);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(propertyAdapter);
        propertyAdapter.setClickListener(this);

        // Created here and reused for every tap, so onClick can show it without building a new
        // one.
        dialog=new SpotsDialog(getActivity(),"Loading Details");
        isSearchMode=false;
        // Search mode is entered only when the stored value equals the text "yes"; getString
        // presumably returns a non-null value for a missing key, since equals is called on it
        // directly.
        if (tdb.getString("yes").equals("yes")) {
            //do search
            isSearchMode=true;
            // The filters are read from the host activity's intent rather than from fragment
            // arguments, so the activity has to carry these extras.
            propertyRelated = getActivity().getIntent().getStringExtra("propertyRelated");
            city_id = getActivity().getIntent().getStringExtra("city_id");
            town_id = getActivity().getIntent().getStringExtra("town_id");
            propertyid = getActivity().getIntent().getStringExtra("id");
            propertytype = getActivity().getIntent().getStringExtra("property_type");
            areamin = getActivity().getIntent().getStringExtra("areamin");
            areamax = getActivity().getIntent().getStringExtra("areamax");
            pricemin = getActivity().getIntent().getStringExtra("pricemin");
            pricemax = getActivity().getIntent().getStringExtra("pricemax");
            // The purpose comes from TinyDB while the other filters come from the intent; both
            // must be in place before this call.
            ResponseSearchResults(tdb.getString("Identifier Search Filter"),currentPage);



        } else {
            //not searching

           progressDialog.setMessage("Loading All Buy Properties...");
           // The message is set before prepareData, which is the call that shows the dialog.
           prepareData(currentPage);

        }
        // Retry always calls the buy feed with the current page, without incrementing it, so a
        // failed page is asked for again.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareData(currentPage);
            }
        });

        // The adapter raises this when the last row is reached; each call moves currentPage
        // forward by one before requesting, so a page that comes back empty still advances the
        // counter.
        propertyAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                if (isSearchMode){
                    currentPage++;
                    ResponseSearchResults(tdb.getString("Identifier Search Filter"),currentPage);

                } else {
                    currentPage++;
                    prepareData(currentPage);
                   // This runs after prepareData has shown the dialog, so it changes the text of a
                   // dialog that is already visible.
                   progressDialog.setMessage("Loading More Properties...");
                }

            }
        });

        return view;


    }
    /**
     * Loads one page of the plain buy feed into propertyInfoList; unlike the search path it shows
     * the retry layout when the request fails.
     */
    public void prepareData(int currentPage) {
        // Hides any earlier retry prompt so that it only reappears if this request fails as well.
        reloadLayout.setVisibility(View.GONE);
        // Each call builds a new client that retries on connection failure and re-initializes
        // AndroidNetworking with it; the same client is also attached to the request below.
        final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .retryOnConnectionFailure(true)
                .build();
        // initializing networking with okhttp
        AndroidNetworking.initialize(getActivity(), okHttpClient);
        // The message is left to the caller; this only makes the dialog impossible to dismiss
        // until the request ends.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The buy feed sends only the fixed identifier besides the page number, so no filters
        // apply here.
        AndroidNetworking.post("https://www.listings.example/api/allBuy?page="+String.valueOf(currentPage))
                .setTag("BuyPropertyData")
               .addBodyParameter("identifier","LOL")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onError(ANError error) {
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Gives the user a way to request the same page again, since the error bar
                        // alone offers no retry.
                        reloadLayout.setVisibility(View.VISIBLE);
                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(error.getMessage())
                                .setBackgroundColor(R.color.colorPrimaryDark)
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                       progressDialog.dismiss();
                       if (getActivity() == null) {
                           return;
                       }
                        JSONArray blogArray = null;
                        try {
                            // The parsing below matches the search path step for step except that
                            // the agency fields use the plural "agency_websites_" keys.
                            blogArray = response.getJSONArray("data");
                            if (blogArray != null && blogArray.length() > 0) {


                                for (int i = 0; i <blogArray .length(); i++) {
                                    String Area = blogArray.getJSONObject(i).getString("area");
                                    Area = Area.replace("null", "NA");
                                    String[] value = blogArray.getJSONObject(i).getString("gallery").split(";");
                                    String propertyPrice =blogArray.getJSONObject(i).getString("price");
                                    propertyPrice= propertyPrice.replace(",","");
                                    propertyPrice=propertyPrice.replace("null","0").replace(" ","");
                                    String Arealength=blogArray.getJSONObject(i).getString("area_type");
                                    Arealength=Arealength.replace("null","");
                                    Log.d("AreaType:"," "+Arealength);
                                    // shorten the area unit for display
                                    switch (Arealength){
                                        case "Square Feet":
                                            Arealength="Sq.ft";
                                            Log.d("AreaType:"," "+Arealength);
                                            break;
                                        case "Square Yards":
                                            Arealength="Sq.Yrd";
                                            Log.d("AreaType:"," "+Arealength);
                                            break;
                                        case "Square Meters":
                                            Arealength="Sq.m";
                                            Log.d("AreaType:"," "+Arealength);
                                            break;
                                        default:
                                            Log.d("AreaType:"," "+Arealength);
                                    }
                                    String propertyyoutubeURL=blogArray.getJSONObject(i).getString("youtube_link");

                                    PropertyInfo info=   new PropertyInfo(blogArray.getJSONObject(i).getString("property_type_id"),propertyyoutubeURL,blogArray.getJSONObject(i).getString("title")
                                            ,blogArray.getJSONObject(i).getString("bed"),blogArray.getJSONObject(i).getString("bath")
                                            ,Area,Arealength
                                            ,blogArray.getJSONObject(i).getString("address")
                                            ,blogArray.getJSONObject(i).getString("purpose"), String.valueOf(propertyPrice),imagePath+value[0]
                                            ,blogArray.getJSONObject(i).getString("id"),blogArray.getJSONObject(i).getString("url"), blogArray.getJSONObject(i).getString
                                            ("status"),blogArray.getJSONObject(i).getString ("agency_websites_id")
                                            ,blogArray.getJSONObject(i).getString
                                            ("agency_websites_logo"),blogArray.getJSONObject(i).getString ("agency_websites_url")
                                            ,blogArray.getJSONObject(i).getString ("latitude"),blogArray.getJSONObject(i).getString ("longitude"),"","");
                                    // If a row lacks "agency_websites_name" the loop stops with a
                                    // JSONException, and rows added before it remain in the list
                                    // without being shown until a later refresh.
                                    info.setAgencyName(blogArray.getJSONObject(i).getString("agency_websites_name"));

                                    propertyInfoList.add(info);

                                }
                                // Refreshes once per page so the adapter sees all new rows
                                // together.
                                propertyAdapter.notifyDataSetChanged();
                            }
                            else{
                                // Cancelable, unlike the search version, so the user can also
                                // close it by tapping outside or pressing back.
                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.app_name)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.colorPrimary)
                                        .setDialogIconAndColor(R.drawable.ic_error_outline_white_14dp, R.color.white)
                                        .setCancelable(true)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonBackgroundColor(R.color.colorPrimary)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {



                                            }
                                        })
                                        .show();

                            }
                        } catch (JSONException e) {
                            // A malformed page is only logged; the dialog was already dismissed
                            // and the retry layout stays hidden.
                            e.printStackTrace();
                        }

                    }
                });
    }



    public void prepareSearchResults(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                String Area = response.getJSONObject(i).getString("area");
                String Areatype = response.getJSONObject(i).getString("area_type");
                Areatype = Areatype.replace("null", "");
                String[] value = response.getJSONObject(i).getString("gallery").split(";");
                String propertyPrice = response.getJSONObject(i).getString("price");
                propertyPrice = propertyPrice.replace(",", "");
                propertyPrice = propertyPrice.replace("null", "0").replace(" ", "");
                String propertyyoutubeURL = response.getJSONObject(i).getString("youtube_link");

            }
            PropertyAdapter propertyAdapter = new PropertyAdapter(getActivity(), propertyInfoList);
            recyclerView.setAdapter(propertyAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("stack", e.getMessage());
            progressDialog.dismiss();
            CookieBar.Build(getActivity())
                    .setTitle("Aw Snap!")
                    .setMessage("Some thing Went Wrong!")
                    .setBackgroundColor(R.color.colorPrimaryDark)
                    .show();
        }
    }
    /**
     * Posts property_id to the detail endpoint and hands a usable body to getPropertyDetail. Each
     * call creates its own Volley queue, stopped once it answers.
     */
    public void setPropertyId(final String PropertySetId) {
        // Each detail request gets its own queue, which both callbacks stop once they run.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        String url="https://www.listings.example/api/propertyDetail";

        StringRequest sr = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The queue is stopped before any checks, so it is released even when the reply is
                // dropped.
                requestQueue.stop();
                // A reply that comes after the user left the screen has nowhere to go.
                if (getActivity() == null) {
                    dialog.dismiss();
                    return;
                }
                // An empty-object reply closes the dialog but is not filtered out here; it still
                // reaches getPropertyDetail below, which throws and opens nothing.
                if (response.equals("{}")){
                    dialog.dismiss();
                }


                // A reply of exactly "0" means there is nothing to show, so it closes the dialog
                // and ends without parsing.
                if (response.equals("0")){
                    dialog.dismiss();
                    return;
                }
                // Every other reply, including "{}", closes the dialog and is handed over with the
                // id that was requested.
                if (!response.equals("0")) {
                    dialog.dismiss();
                    getPropertyDetail(response,PropertySetId);
                }

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the queue is stopped and the dialog closed before the activity check,
                // so neither is left open when the fragment is detached.
                error.printStackTrace();
                requestQueue.stop();
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                CookieBar.Build(getActivity())
                        .setTitle("Oppss. :(")
                        .setMessage(error.toString())
                        .setBackgroundColor(R.color.colorPrimaryDark)
                        .show();
            }
        }){
            // Volley sends these pairs form-encoded in the POST body, so the id goes as the single
            // field property_id.
            @Override
            protected final Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("property_id",PropertySetId);
                return params;
            }};


        // Caching is disabled so each tap asks the server again instead of reusing an earlier
        // reply for the same URL.
        sr.setShouldCache(false);

        // Adding the request starts it on the queue's own threads; the callbacks above then run on
        // the main thread.
        requestQueue.add(sr);
        if (requestQueue.equals(null)){

        }
    }

}
