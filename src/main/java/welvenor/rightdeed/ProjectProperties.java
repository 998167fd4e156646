/*
 * Shows a paged list of projects fetched from the listings API and opens a detail screen for the
 * one the user taps. onCreateView binds a RecyclerView to PropertyAdapter over propertyInfoList
 * and loads the first page. prepareData appends each page's records to that shared list, and the
 * adapter's bottom-reached callback advances pageNumber to fetch the next page. A tap goes to
 * onClick, which records the item's status and URL in fields, then setPropertyId posts the item's
 * id and hands the reply to getPropertyDetail. That method copies the detail fields into TinyDB
 * and starts ProjectDetailActivity, passing the recorded status and URL as extras.
 */
package welvenor.rightdeed;

import android.annotation.SuppressLint;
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
 * Registers itself as the adapter's item click listener in onCreateView, so row taps arrive in
 * onClick.
 */
public class ProjectProperties extends Fragment implements ItemClickListener{

    private View view;
    /**
     * Created in onCreateView over propertyInfoList; it is the only adapter the RecyclerView gets.
     */
    PropertyAdapter projectadapter;
    private RecyclerView recyclerView;
    /**
     * Used for list page requests: prepareData shows it and both list callbacks dismiss it. Detail
     * requests use the separate dialog field instead.
     */
    ProgressDialog loadingDialog;
    ConstraintLayout retryLayout;
    /**
     * SpotsDialog shown by onClick and dismissed by every path of setPropertyId's listeners.
     */
    AlertDialog dialog;


    /**
     * Set by onClick from the tapped item and read by getPropertyDetail when it builds the intent,
     * so they always hold the last tapped item's values.
     */
    private String propertyURL,propertyStatus;

    /**
     * Backing list shared with the adapter. prepareData only appends to it, so pages accumulate in
     * order and a tapped position indexes straight into it.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();

    /**
     * Prefix joined with the first gallery file name to form each list item's image URL.
     */
    String  imagePath = "http://www.listings.example/images/property/user_property/original_";
    /**
     * Assigned in onCreateView; getPropertyDetail writes through its own local instance instead.
     */
    private TinyDB tdb;

    /**
     * Shortens the three known unit names to labels and returns any other input unchanged. For
     * example "Square Feet" gives "Sq.ft", while "" falls through to the default and stays "".
     * prepareData passes "" when the server sent "null".
     */
    public static String getAreaType(String areaType){
        String areaTypeName = areaType;
        Log.d("AreaType:"," "+areaType);

        switch (areaType){

            case "Square Meters":{
                areaTypeName = "Sq.m";
                Log.d("AreaType:"," "+areaTypeName);

                break;
            }

            case "Square Feet":{
                areaTypeName = "Sq.ft";
                Log.d("AreaType:"," "+areaTypeName);
                break;
            }

            case "Square Yards":{
                areaTypeName = "Sq.Yrd";
                Log.d("AreaType:"," "+areaTypeName);
                break;
            }

            default:{
                return areaType;

            }
        }
        return areaTypeName;
    }


    /**
     * Parses a detail reply whose record sits under the key "0", copies its fields into TinyDB as
     * strings under fixed keys, then starts ProjectDetailActivity. A missing key or a non-JSON
     * reply throws JSONException. That skips the remaining writes and the launch, and only
     * dismisses loadingDialog.
     */
    final void getPropertyDetail(String result,final String propertyId){
        // Local instance that shadows the tdb field and receives every write below.
        TinyDB tdb = new TinyDB(getActivity());

        String desc;
        String price = null;
        JSONObject obj;


        try {
            obj = new JSONObject(result);
            JSONObject jsonObject = obj.getJSONObject("0");
            Log.d("jsonObject ", "" + jsonObject);


            desc = jsonObject.getString("description");
            // The price is kept only when it is not the text "null", with spaces removed, so "2
            // 500 000" becomes "2500000". A null price stays null and is stored as "NA" further
            // down.
            if(!jsonObject.getString("price").equals("null")){
                price = jsonObject.getString("price").replace(" ","");
            }

            // strip the HTML markup from the description
            desc = desc.replace("<p>","");
            // Tags and entities are removed, not converted: "<p>A&nbsp;B &amp; C</p>" becomes "AB
            // C".
            desc = desc.replace("</p>","");
            desc = desc.replace("<br>","");
            desc = desc.replace("</br>","");
            desc = desc.replace("&nbsp;","");
            desc = desc.replace("&amp;","");



            // Plain fields are stored as the JSON text, so a JSON null is stored as the text
            // "null".
            tdb.putString("bed",jsonObject.getString("bed"));
            tdb.putString("bath",jsonObject.getString("bath"));
            tdb.putString("area",jsonObject.getString("area"));
            tdb.putString("areaType",jsonObject.getString("area_type"));
            tdb.putString("description",desc);
            tdb.putString("gallery",jsonObject.getString("gallery"));
            tdb.putString("address",jsonObject.getString("address"));
            tdb.putString("title",jsonObject.getString("title"));
            tdb.putString("purpose",jsonObject.getString("purpose"));
            tdb.putString("ownername",jsonObject.getString("username"));
            tdb.putString("telephone",jsonObject.getString("mobile"));
            tdb.putString("mobile",jsonObject.getString("telephone"));




            // Building features, copied without any value mapping.
            tdb.putString("double_glazed_window",jsonObject.getString("double_glazed_window"));
            tdb.putString("security",jsonObject.getString("security"));
            tdb.putString("central_heating",jsonObject.getString("central_heating"));
            tdb.putString("total_floor",jsonObject.getString("total_floor"));
            tdb.putString("waste_disposal",jsonObject.getString("waste_disposal"));
            tdb.putString("elevator",jsonObject.getString("elevator"));
            tdb.putString("maintenance",jsonObject.getString("maintenance"));
            tdb.putString("central_ac",jsonObject.getString("central_ac"));
            tdb.putString("electricity_backup",jsonObject.getString("electricity_backup"));
            tdb.putString("flooring",jsonObject.getString("flooring"));
            tdb.putString("parking_space",jsonObject.getString("parking_space"));


            tdb.putString("lounge",jsonObject.getString("lounge"));
            tdb.putString("no_of_kitchens",jsonObject.getString("no_of_kitchens"));
            tdb.putString("powder_room",jsonObject.getString("powder_room"));
            tdb.putString("study_room",jsonObject.getString("study_room"));
            // "bath" and "bed" were already written above with the same values, so these writes
            // change nothing.
            tdb.putString("bath",jsonObject.getString("bath"));
            tdb.putString("servant_quarter",jsonObject.getString("servant_quarter"));
            tdb.putString("gym",jsonObject.getString("gym"));
            tdb.putString("laundry_room",jsonObject.getString("laundry_room"));
            tdb.putString("bed",jsonObject.getString("bed"));
            tdb.putString("no_of_store_room",jsonObject.getString("no_of_store_room"));
            tdb.putString("drawing_room",jsonObject.getString("drawing_room"));
            tdb.putString("prayer_room",jsonObject.getString("prayer_room"));

            // Flag fields: String.replace swaps every "1" for "Yes" and the text "null" for "No".
            // So "1" becomes "Yes", a JSON null becomes "No", and a value such as "0" is stored
            // unchanged.
            tdb.putString("beautiful_modern_planning",
                    jsonObject.getString("beautiful_modern_planning").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_sewerage_system",
                    jsonObject.getString("underground_sewerage_system").replace("1","Yes").replace("null","No"));

            tdb.putString("fitness_center",
                    jsonObject.getString("fitness_center").replace("1","Yes").replace("null","No"));
            tdb.putString("parks",
                    jsonObject.getString("parks").replace("1","Yes").replace("null","No"));
            tdb.putString("play_grounds",
                    jsonObject.getString("play_grounds").replace("1","Yes").replace("null","No"));
            tdb.putString("commercial_center",
                    jsonObject.getString("commercial_center").replace("1","Yes").replace("null","No"));
            tdb.putString("cc_tv_surveillance",
                    jsonObject.getString("cc_tv_surveillance").replace("1","Yes").replace("null","No"));
            tdb.putString("high_class_finishing",
                    jsonObject.getString("high_class_finishing").replace("1","Yes").replace("null","No"));
            tdb.putString("independent_drive_way",
                    jsonObject.getString("independent_drive_way").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_plumbing",
                    jsonObject.getString("underground_plumbing").replace("1","Yes").replace("null","No"));
            tdb.putString("solid_wood_finishes",
                    jsonObject.getString("solid_wood_finishes").replace("1","Yes").replace("null","No"));
            tdb.putString("boundary_wall",
                    jsonObject.getString("boundary_wall").replace("1","Yes").replace("null","No"));
            tdb.putString("mosques",
                    jsonObject.getString("mosques").replace("1","Yes").replace("null","No"));
            tdb.putString("housekeeping_laundry_facility",
                    jsonObject.getString("housekeeping_laundry_facility").replace("1","Yes").replace("null","No"));
            tdb.putString("cabel_tv",
                    jsonObject.getString("cabel_tv").replace("1","Yes").replace("null","No"));
            tdb.putString("cafe",
                    jsonObject.getString("cafe").replace("1","Yes").replace("null","No"));
            tdb.putString("car_rental_service",
                    jsonObject.getString("car_rental_service").replace("1","Yes").replace("null","No"));

            tdb.putString("wide_carpeted_roads",
                    jsonObject.getString("wide_carpeted_roads").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_electricity_supply",
                    jsonObject.getString("underground_electricity_supply").replace("1","Yes").replace("null","No"));
            tdb.putString("dancing_fountain",
                    jsonObject.getString("dancing_fountain").replace("1","Yes").replace("null","No"));
            tdb.putString("restaurant",
                    jsonObject.getString("restaurant").replace("1","Yes").replace("null","No"));
            tdb.putString("zoo",
                    jsonObject.getString("zoo").replace("1","Yes").replace("null","No"));
            tdb.putString("community_center",
                    jsonObject.getString("community_center").replace("1","Yes").replace("null","No"));
            tdb.putString("underground_water_supply",
                    jsonObject.getString("underground_water_supply").replace("1","Yes").replace("null","No"));
            tdb.putString("imported_kitchens",
                    jsonObject.getString("imported_kitchens").replace("1","Yes").replace("null","No"));
            tdb.putString("wide_roads_with_green_belts",
                    jsonObject.getString("wide_roads_with_green_belts").replace("1","Yes").replace("null","No"));
            tdb.putString("gas",
                    jsonObject.getString("gas").replace("1","Yes").replace("null","No"));


            tdb.putString("room_service",
                    jsonObject.getString("room_service").replace("1","Yes").replace("null","No"));

            tdb.putString("hot_cold_water_supply",
                    jsonObject.getString("hot_cold_water_supply").replace("1","Yes").replace("null","No"));
            tdb.putString("roof_top_barbeque",
                    jsonObject.getString("roof_top_barbeque").replace("1","Yes").replace("null","No"));
            tdb.putString("valet_car_parking",
                    jsonObject.getString("valet_car_parking").replace("1","Yes").replace("null","No"));

            // price is null only when the server sent "null" for it.
            if (price == null){
                tdb.putString("price", "NA");
            }else {
                tdb.putString("price", price);
            }

            // The extras carry the id passed in along with the status and list URL that onClick
            // recorded before the request.
            Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
            intent.putExtra("PropertyId",propertyId);
            intent.putExtra("propertyStatus",propertyStatus);
            intent.putExtra("propertyURl",propertyURL);
            intent.putExtra("URL","https://www.listings.example"+jsonObject.getString("url").trim()+"/"+propertyId);


            // Slide-in transition, applied through the options bundle handed to startActivity.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_from_right, R.anim.slide_to_left);

            getActivity().startActivity(intent,options.toBundle());


        } catch (JSONException e) {
            e.printStackTrace();

            loadingDialog.dismiss();
        }


    }

    /**
     * Row tap from the adapter. The status and URL fields must be set before setPropertyId is
     * called, because getPropertyDetail reads them when the reply arrives. The dialog stays open
     * until setPropertyId's listener dismisses it.
     */
    @Override
    public void onClick(View view, int position) {

        dialog.show();
        dialog.setMessage("Loading Data");

        propertyStatus = propertyInfoList.get(position).getStatus().trim();
        propertyURL = propertyInfoList.get(position).getUrl().trim();
        // This id came from each record's "id" field in prepareData, passed to PropertyInfo as
        // propertyId.
        String propertyId = propertyInfoList.get(position).getPropertyId();
        setPropertyId(propertyId);
    }


    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public ProjectProperties() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_project_properties, container, false);

        recyclerView = view.findViewById(R.id.projectRecyclerView);
        retryLayout = view.findViewById(R.id.retryTryLayout);
        // Themed dialog for list loads; prepareData makes it non-cancellable each time it shows
        // it.
        loadingDialog = new ProgressDialog(getActivity(),R.style.progress_dialog_theme);
        tdb = new TinyDB(getActivity());

        projectadapter = new PropertyAdapter(getActivity(), propertyInfoList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator( new DefaultItemAnimator() );
        recyclerView.setAdapter(projectadapter);
        projectadapter.setClickListener(this);
        // Detail-request dialog, shown by onClick and closed in setPropertyId's listeners.
        dialog = new SpotsDialog(getActivity(),"Loading Details");

        // Retry requests the current pageNumber again. After a failed next-page load, the same
        // page is fetched, not a later one.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareData(pageNumber);
            }
        });


        loadingDialog.setMessage("Loading All Projects...");

        // Initial load with the pageNumber field, which starts at 1.
        prepareData(pageNumber);
        // Each time the adapter reports the bottom, the counter advances before the request. The
        // message set afterwards replaces the text of the dialog prepareData just showed, and it
        // stays for later loads.
        projectadapter.setOnBottomReachedListener(new OnBottomReachedListener() {

            @Override
            public void onBottomReached(int position) {

                // load the next page
                pageNumber++;
                prepareData(pageNumber);

                loadingDialog.setMessage("Loading More Projects...");


            }

        });


        return view;
    }


    /**
     * Next page to request, starting at 1; only the bottom-reached callback increments it.
     */
    int pageNumber = 1;
    /**
     * Fetches one page of projects and appends it to propertyInfoList; the parameter shadows the
     * pageNumber field. Each call builds a fresh OkHttpClient and re-initialises AndroidNetworking
     * with it. It then shows loadingDialog, which both callbacks dismiss first.
     */
    public void prepareData(int pageNumber){

        // Hidden while the request runs; onError shows it again.
        retryLayout.setVisibility(View.GONE);


        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .build();

        AndroidNetworking.initialize(getActivity(),okHttpClient);


            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();

        // POST with the page as a query parameter and identifier=latest as a form field.
        AndroidNetworking.post("https://www.listings.example/api/allProject?page="+String.valueOf(pageNumber))
                .setTag("ProjectPropertyData")
                .addBodyParameter("identifier", "latest")
                .setOkHttpClient(okHttpClient)

                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before the detached check, so the dialog closes even when the
                        // fragment has left its activity.
                        loadingDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }

                        try {
                            String propertyType, agencyNaame, websiteUrl, websiteLogo;
                            // getJSONArray throws when "data" is missing or is not an array. The
                            // catch below then handles it and the list is left as it was.
                            JSONArray jsonArray = response.getJSONArray("data");


                            // An empty page appends nothing and shows a warning whose OK button
                            // does nothing beyond closing it.
                            if (jsonArray==null || jsonArray.length()<=0){
                                new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.no)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.colorPrimary)
                                        .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                        .setCancelable(true)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonTextColor(R.color.loginWhite)
                                        .setButtonBackgroundColor(R.color.colorPrimary)
                                        .setButtonText(getString(R.string.dialog_ok_button))
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        })
                                        .show();
                            }else {

                                // Each record becomes one PropertyInfo appended in server order. A
                                // JSONException in any record stops the loop, and the records
                                // added before it stay in the list.
                                for (int i=0;i<jsonArray.length();i++){

                                    String obtainedAreaType,obtainedResi,obtainedCom;
                                    String youtubeLink;
                                    String address, title, bed, bath, area, purpose, price, imageid, url, status,id , lat, lang;

                                    youtubeLink = jsonArray.getJSONObject(i).getString("youtube_link");
                                    propertyType = jsonArray.getJSONObject(i).getString("property_type_id");
                                    title = jsonArray.getJSONObject(i).getString("title");
                                    bed = jsonArray.getJSONObject(i).getString("bed");
                                    String resiArea, comArea;
                                    bath = jsonArray.getJSONObject(i).getString("bath");
                                    area = jsonArray.getJSONObject(i).getString("area");
                                    // Only the first file name is used: "a.jpg;b.jpg" gives
                                    // imagePath + "a.jpg". An empty gallery splits to one empty
                                    // string, so index 0 always exists.
                                    String galleries[] = jsonArray.getJSONObject(i).getString("gallery").split(";");
                                    // Ranges are joined as "min-max", e.g. "500" and "1000" give
                                    // "500-1000".
                                    resiArea = (jsonArray.getJSONObject(i).getString("min_area_residential")+"-"+jsonArray.getJSONObject(i).getString("max_area_residential"));
                                    comArea = (jsonArray.getJSONObject(i).getString("min_area_commercial")+"-"+jsonArray.getJSONObject(i).getString("max_area_commercial"));


                                    // Commas and spaces are removed and the text "null" becomes
                                    // "0". So "1,500,000" becomes "1500000" and a JSON null
                                    // becomes "0".
                                    price = jsonArray.getJSONObject(i).getString("price").replace(",","").replace("null","0").replace(" ","");
                                    obtainedAreaType = jsonArray.getJSONObject(i).getString("max_area_type_residential");
                                    obtainedAreaType = obtainedAreaType.replace("null","");
                                    // A range "500-1000" with unit "Square Feet" gives "500-1000
                                    // Sq.ft". An empty unit leaves "500-1000 " with a trailing
                                    // space.
                                    obtainedResi = (resiArea + " "+ getAreaType(obtainedAreaType));
                                    // The same variable is reused, so the area type later passed
                                    // to PropertyInfo is the commercial one.
                                    obtainedAreaType  = jsonArray.getJSONObject(i).getString("max_area_type_commercial");
                                    obtainedAreaType = obtainedAreaType.replace("null","");
                                    obtainedCom = (comArea +" "+getAreaType(obtainedAreaType));
                                    address = jsonArray.getJSONObject(i).getString("address");
                                    purpose = jsonArray.getJSONObject(i).getString("purpose");

                                    imageid = jsonArray.getJSONObject(i).getString("id");
                                    url = jsonArray.getJSONObject(i).getString("url");

                                    status = jsonArray.getJSONObject(i).getString("status");
                                    id = jsonArray.getJSONObject(i).getString("agency_websites_id");
                                    agencyNaame = jsonArray.getJSONObject(i).getString("agency_websites_name");
                                    websiteLogo = jsonArray.getJSONObject(i).getString("agency_websites_logo");
                                    websiteUrl = jsonArray.getJSONObject(i).getString("agency_websites_url");

                                    lat = jsonArray.getJSONObject(i).getString("latitude");
                                    lang = jsonArray.getJSONObject(i).getString("longitude");

                                    // Arguments follow the constructor's order. The record's "id"
                                    // lands in propertyId, "agency_websites_id" lands in
                                    // agency_websites_id, and the gallery argument is the full
                                    // first image URL.
                                    PropertyInfo propertyInfo = new PropertyInfo(propertyType,youtubeLink,title,bed,bath,area,obtainedAreaType,address,purpose,price,imagePath + galleries[0],imageid,url,status,id,websiteLogo,websiteUrl,lat,lang,obtainedResi,obtainedCom);
                                    propertyInfo.setAgencyName(agencyNaame);
                                    propertyInfoList.add(propertyInfo);

                                }

                                // One notification after the whole page has been appended.
                                projectadapter.notifyDataSetChanged();

                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                    // Runs on network or parse failure of the list request and shows the retry
                    // view and the error message. pageNumber is not rolled back, so retry asks for
                    // the same page.
                    @Override
                    public void onError(ANError anError) {
                        loadingDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }

                        retryLayout.setVisibility(View.VISIBLE);

                        CookieBar.Build(getActivity())
                                .setTitle("Oppss. :(")
                                .setMessage(anError.getMessage())
                                .setBackgroundColor(R.color.colorPrimaryDark)
                                .show();

                    }
                });
    }

    /**
     * Posts property_id as a form field. A new Volley queue is created per call and stopped once
     * it answers, and caching is off, so every tap fetches again.
     */
    public void setPropertyId(final String propertyId){

        final RequestQueue queue = Volley.newRequestQueue(getActivity());

        StringRequest getData = new StringRequest(Request.Method.POST, "https://www.listings.example/api/propertyDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Stopped as soon as the reply arrives, since this queue serves only this one
                // request.
                queue.stop();
                // A reply that comes after the user left the screen has nowhere to go.
                if (getActivity() == null) {
                    dialog.dismiss();
                    return;
                }

                // The dialog is dismissed on each path; only a reply of exactly "0" ends here
                // without parsing.
                if (result.equals("{}")){

                    dialog.dismiss();

                }

                if (result.equals("0")){

                    dialog.dismiss();

                }else if (!result.equals("0")){
                    dialog.dismiss();
                    getPropertyDetail(result,propertyId);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The queue is stopped and the dialog closed before the detached check, so both
                // end with the request. The message is shown only while attached.
                error.printStackTrace();
                queue.stop();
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

            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("property_id",propertyId);
                return params;
            }
        };
        getData.setShouldCache(false);
        queue.add(getData);

        if (queue.equals(null)){

        }

    }



}
