/*
 * Shows a paged list of the latest property listings and opens a detail screen for a tapped row or
 * for an id the user searches for. prepareData posts a page number, turns each non-plot record of
 * the JSON reply into a PropertyInfo, and appends it to the list the adapter draws; reaching the
 * bottom asks for the next page, and a failed load shows a retry layout that asks again for the
 * same page. Row taps and id searches both go through setPropertyId, which posts the id and hands
 * the raw reply to getPropertyDetail. That method writes each field into TinyDB under its own key
 * before it starts PropertyDetailActivity with the id, status and url as extras. The shared dialog
 * field is shown while a lookup runs and is dismissed when the reply or error arrives.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
import com.github.javiersantos.bottomdialogs.BottomDialog;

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

public class LatestProperty extends Fragment implements ItemClickListener {


    /**
     * Root view inflated in onCreateView, where the list, search button and retry layout are
     * found.
     */
    private View view;

    /**
     * The same list instance is given to the adapter, so rows appended here show after
     * notifyDataSetChanged; pages accumulate and are never cleared.
     */
    List<PropertyInfo> propertyInfoList = new ArrayList<>();
    PropertyAdapter propertyAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Page number of the last page requested; it starts at 1, grows by one each time the bottom of
     * the list is reached, and the retry layout re-requests this same value.
     */
    int page = 1;
    private int[] commercial = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
    private int[] residential = new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};
    // property type ids of plots, which are left out of the list
    int[] plotTypeIds = new int[]{25, 26, 27, 28, 29, 30, 31};
    private Boolean comercial;
    /**
     * Prefix to which the first file name of a record's semicolon-separated gallery is appended to
     * form its thumbnail image address.
     */
    String imagePath = "http://www.listings.example/images/property/user_property/original_";
    /**
     * Per-record flag set while scanning plotTypeIds; it is reset before each record so one plot
     * does not hide the records after it.
     */
    Boolean plotSkipped = false;
    private Boolean residentials = false;
    /**
     * Blocking dialog shown for each page load and dismissed in both the success and error
     * callbacks.
     */
    ProgressDialog progressDialog;

    private RecyclerView recyclerView;
    /**
     * Spinner dialog for id lookups, shared by the search sheet and row taps; the search button
     * replaces it with a new instance each time.
     */
    AlertDialog dialog;

    /**
     * Search sheet content inflated once with no parent and reused by every bottom sheet the
     * search button opens.
     */
    View searchView;
    /**
     * Layout shown when a page load fails; tapping it reloads the current page, and prepareData
     * hides it again at the start of each load.
     */
    ConstraintLayout retryLayout;

    public LatestProperty() {
        // Required empty public constructor
    }


    /**
     * Builds the views, dialogs and list wiring, then starts loading page 1; the listeners set
     * here drive all later loading and lookups.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_latest_property, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_latest);
        // Created once here and reused for every page, only its message changing after the first
        // page.
        progressDialog = new ProgressDialog(getActivity(), R.style.ThemeOverlay_MyDialogTheme);
        progressDialog.setMessage("Loading Latest Properties...");
        dialog = new SpotsDialog(getActivity(), "Loading Details");
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent leaves the view free to be attached to whichever bottom
        // sheet is shown later.
        searchView = layoutInflaterAndroid.inflate(R.layout.search_prop, null);
        Button searchButton = searchView.findViewById(R.id.btnSearchProp);
        final EditText searchEdit = searchView.findViewById(R.id.searchEditProp);
        Button search = view.findViewById(R.id.search);
        retryLayout = view.findViewById(R.id.networkLayout_latestProp);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one search view leaves the sheet it was last shown in before it joins a new one.
                if (searchView.getParent() != null) {
                    ((ViewGroup) searchView.getParent()).removeView(searchView);
                }
                // Each tap builds a fresh bottom sheet around the same search view, so the text
                // typed earlier is still in the field.
                new BottomDialog.Builder(getActivity())
                        .setTitle("Search By Id!")
                        .setContent("Enter Property id you want to search.")
                        .setCustomView(searchView)
                        .show();
            }
        });

        mLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter reads from propertyInfoList directly, which is why prepareData only appends
        // to the list and then notifies the adapter.
        propertyAdapter = new PropertyAdapter(getActivity(), propertyInfoList);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(propertyAdapter);
        // With nested scrolling off, the list does not scroll on its own inside the surrounding
        // scrolling layout.
        recyclerView.setNestedScrollingEnabled(false);
        // Row taps come back to onClick below with the tapped position.
        propertyAdapter.setClickListener(this);

        // First load uses page 1; later pages are requested only through the bottom-reached
        // listener.
        prepareData(page);

        propertyAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The page is advanced before the request, so a failed load leaves page pointing
                // at the failed page and the retry layout asks for it again.
                page++;
                prepareData(page);
                // The dialog is already showing by now, so the new text replaces the first-page
                // text on the visible dialog and stays for every later page.
                progressDialog.setMessage("Loading More Properties...");
            }
        });
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareData(page);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new non-cancelable dialog is made for each search so it cannot be dismissed by
                // a touch and stays up until setPropertyId's callbacks dismiss it.
                dialog = new SpotsDialog(getActivity(), "Loading Property");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The typed text is sent as entered; an empty field is still posted as an empty
                // id.
                setPropertyId(searchEdit.getText().toString());
            }
        });

        return view;
    }


    /**
     * Posts one page request and, on reply, appends that page's non-plot records to the list or,
     * when the page is empty, shows a "No more properties" warning. The progress dialog is shown
     * before the request and dismissed first in both callbacks; on error the retry layout is shown
     * so the same page can be requested again.
     */
    public void prepareData(int pageNumber) {
        retryLayout.setVisibility(View.GONE);
        // A new OkHttpClient is built and AndroidNetworking re-initialised on every call, and the
        // same client is set on the request.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
        AndroidNetworking.initialize(getActivity().getApplicationContext(), okHttpClient);

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The page number goes in the query string, while the body carries the fixed identifier
        // "latest".
        AndroidNetworking.post("https://www.listings.example/api/allLatestProperties?page=" + String.valueOf(pageNumber))
                .setTag("propertyData")
                .addBodyParameter("identifier", "latest")
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Dismissed before the activity check, so the dialog never outlives the
                        // request even when the fragment has been detached.
                        progressDialog.dismiss();
                        // A reply arriving after the fragment is detached is dropped, as getString
                        // and the dialogs below need an attached activity.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            // getJSONArray throws JSONException when "data" is missing, which
                            // lands in the catch below and shows the message as a toast.
                            JSONArray dataArray = response.getJSONArray("data");
                            PropertyInfo propertyInfo;
                            // An empty page is the signal that the listing has run out, shown as a
                            // warning dialog instead of appended rows.
                            if (dataArray != null && dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    plotSkipped = false;
                                    // The type id arrives as a string and is parsed to an int for
                                    // comparison with plotTypeIds; for example an id of "27"
                                    // matches and the record is skipped.
                                    int propertyId = Integer.parseInt(dataArray.getJSONObject(i).getString("property_type_id"));
                                    // The loop scans all seven plot ids without stopping at the
                                    // first match; any match leaves plotSkipped true.
                                    for (int j = 0; j < plotTypeIds.length; j++) {
                                        if (propertyId == plotTypeIds[j]) {
                                            Log.d("PropertyType ", "Plot");
                                            plotSkipped = true;
                                        }
                                    }
                                    if (!plotSkipped) {
                                        Log.d("Property_id ", "" + propertyId);
                                        // A literal "null" in the area text becomes "NA"; for
                                        // example "null" shows as "NA" and "1200" stays "1200".
                                        String areaText = dataArray.getJSONObject(i).getString("area").replace("null", "NA");
                                        // Only the first gallery entry is used; for example
                                        // "a.jpg;b.jpg" gives "a.jpg", and an empty gallery gives
                                        // one empty entry, so the image path is the bare prefix.
                                        String[] split = dataArray.getJSONObject(i).getString("gallery").split(";");
                                        String priceText = dataArray.getJSONObject(i).getString("price");
                                        // A "null" area type becomes an empty string and so falls
                                        // to the default case below with nothing appended.
                                        String areaType = dataArray.getJSONObject(i).getString("area_type").replace("null", "");
                                        Log.d("AreaType:", " " + areaType);
                                        // area_type, built as a space plus the short unit, is only
                                        // logged; the PropertyInfo receives areaType without the
                                        // leading space.
                                        String area_type = " ";
                                        // The three known unit names are shortened, for example
                                        // "Square Feet" becomes "Sq.ft"; any other unit text is
                                        // kept as it came.
                                        switch (areaType) {
                                            case "Square Feet":
                                                areaType = "Sq.ft";
                                                area_type = area_type + areaType;
                                                break;
                                            case "Square Meters":
                                                areaType = "Sq.m";
                                                area_type = area_type + areaType;
                                                break;
                                            case "Square Yards":
                                                areaType = "Sq.Yrd";
                                                area_type = area_type + areaType;
                                                break;
                                            default:
                                                area_type = area_type + areaType;
                                        }
                                        Log.d("AreaType:", area_type);
                                        // Commas, the word "null" and spaces are stripped so the
                                        // price is digits only; for example "1,200 000" becomes
                                        // "1200000" and "null" becomes "0".
                                        priceText = priceText.replace(",", "").replace("null", "0");
                                        priceText = priceText.replace(" ", "");
                                        String youtubeLink = dataArray.getJSONObject(i).getString("youtube_link");

                                        // The constructor takes the raw type id string, the
                                        // cleaned area, unit and price, and the thumbnail path
                                        // built from imagePath and the first gallery entry; the
                                        // last two arguments are always empty strings here.
                                        propertyInfo = new PropertyInfo(
                                                dataArray.getJSONObject(i).getString("property_type_id"),
                                                youtubeLink,
                                                dataArray.getJSONObject(i).getString("title"),
                                                dataArray.getJSONObject(i).getString("bed"),
                                                dataArray.getJSONObject(i).getString("bath"),
                                                areaText,
                                                areaType,
                                                dataArray.getJSONObject(i).getString("address"),
                                                dataArray.getJSONObject(i).getString("purpose"),
                                                priceText.toString(),
                                                imagePath + split[0],
                                                dataArray.getJSONObject(i).getString("id"),
                                                dataArray.getJSONObject(i).getString("url"),
                                                dataArray.getJSONObject(i).getString("status"),
                                                dataArray.getJSONObject(i).getString("agency_websites_id"),
                                                dataArray.getJSONObject(i).getString("agency_websites_logo"),
                                                dataArray.getJSONObject(i).getString("agency_websites_url"),
                                                dataArray.getJSONObject(i).getString("latitude"),
                                                dataArray.getJSONObject(i).getString("longitude"),
                                                "",
                                                ""
                                        );
                                        // The agency name is set separately because it is not one
                                        // of the constructor's arguments.
                                        propertyInfo.setAgencyName(dataArray.getJSONObject(i).getString("agency_websites_name"));
                                        Log.d("Properties ", " " + dataArray.getJSONObject(i).getString("id")
                                                + " " + dataArray.getJSONObject(i).getString("url")
                                                + " " + dataArray.getJSONObject(i).getString("agency_websites_id")
                                                + dataArray.getJSONObject(i).getString("agency_websites_logo"));
                                        // Appending rather than replacing means each new page
                                        // extends the rows already shown.
                                        propertyInfoList.add(propertyInfo);
                                        plotSkipped = false;
                                    }
                                }
                                // Called once per page after all its records are added, not once
                                // per record.
                                propertyAdapter.notifyDataSetChanged();
                            } else {
                                // This local dialog shadows the spinner field of the same name
                                // inside this block only.
                                AwesomeWarningDialog dialog = new AwesomeWarningDialog(getActivity())
                                        .setTitle(R.string.dialog_warning_title)
                                        .setMessage("No more properties!")
                                        .setColoredCircle(R.color.dialogWarningBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_warning_white_14dp, R.color.white)
                                        .setCancelable(false);
                                dialog.setButtonTextColor(R.color.colorPrimary);
                                // The button closure does nothing, so the only effect of pressing
                                // it is closing the warning.
                                dialog.setButtonText(getString(R.string.dialog_ok_button))
                                        .setButtonTextColor(2131099717)
                                        .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                                        .setWarningButtonClick(new Closure() {
                                            @Override
                                            public void exec() {

                                            }
                                        })
                                        .show();
                            }
                        } catch (JSONException e) {

                            // A malformed reply is reported only as a toast; records added before
                            // the failing one stay in the list, but the adapter is not notified of
                            // them until a later page succeeds.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Dismissed before the activity check so the blocking dialog cannot stay
                        // up after a failed load.
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.d("Error", anError.getMessage() + "   " + anError.getErrorDetail());
                        // The error message goes to a cookie bar at the top of the screen; the
                        // colour is a raw resource id.
                        CookieBar.Build(getActivity()).setTitle("Oppss. :(")
                                .setMessage(anError.getMessage())
                                .setBackgroundColor(2131099755).show();
                        // Shown so the user can tap it to call prepareData with the same page
                        // again.
                        retryLayout.setVisibility( View.VISIBLE);

                    }
                });
    }

    /**
     * Parses a lookup reply, writes its fields into TinyDB under per-field keys, and starts the
     * detail activity with the id, status and url as extras. The record is read from key "0" of
     * the top-level object; a reply without it, such as "{}" or "0", throws JSONException, and the
     * catch only dismisses the dialog so no detail screen opens. Yes/no amenities are turned into
     * "Yes" or "No" text before they are stored.
     */
    final void getPropertyDetail(String jsonObject_encode, final String property_id) {
        TinyDB tinyDB = new TinyDB(getActivity());
        String bedRooms, bathRooms, area, description, address, title, purpose, ownerName, phone, mobileNum, elevator,
                doubleGlaxedWindow, securites, centralHeating, totalFloor, wasteDisposa, maintenance, centralAc, electricityBackup, flooring, parkingSpace,
                lounge, noOfKitchen, powderRoom, studyRoom, bath, servantQuarter, gym, laundryRoom, bed, noOfStore, drawingRoom, prayerRoom,
                beautifulModernPlaning, underGroundSewerageSystem, fitnessCenter, parks, playGrounds, commercialCenter, ccTvSurviellance,
                highClassFinishing, independetnDriveWay, undergroundPlumbing, solidWoodFinishes, boundaryWall, mosques, housekeepingLaundryFacility,
                cabelTv, cafe, carRentalService, widecarpettedRoads, undergroundElecticitySupply, dancingFountain, restuarant, zoo, communityCenter, undergroundWaterSupply, importedKitchens,
                wideRoadswithGreenBelts, gas, roomService, hootColdWatersupply, roofTopBarbeque, valetCarParking, areaType, imageUrl;
        try {

            // The record sits under the key "0" of the reply, not at its top level.
            JSONObject jsonObject = new JSONObject(jsonObject_encode).getJSONObject("0");
            Log.d("jsonObject ", jsonObject + "");

            description = jsonObject.getString("description");
            // A literal "null" price is turned into a null priceTag here and into "NA" when it is
            // stored below; any other price only has its spaces removed.
            String json = jsonObject.getString("price");
            final String priceTag;
            if (!json.equals("null")) {
                json = jsonObject.getString("price");
                priceTag = json.replace(" ", "");
            } else {
                priceTag = null;
            }

            // Only these exact tags and entities are removed, and other HTML stays in the text.
            // "&amp;" is dropped entirely rather than turned into "&".
            description = description.replace("<p>", "");
            description = description.replace("</p>", "");
            description = description.replace("<br>", "");
            description = description.replace("</br>", "");
            description = description.replace("&nbsp;", "");
            description = description.replace("&amp;", "");

            // Storing Data
            bedRooms = jsonObject.getString("bed");
            // Each field is written right after it is read, so a missing key throws before any
            // later key is written and the keys already written keep this property's values.
            tinyDB.putString("bed", bedRooms);
            bathRooms = jsonObject.getString("bath");
            tinyDB.putString("bath", bathRooms);
            area = jsonObject.getString("area");
            tinyDB.putString("area", area);
            areaType = jsonObject.getString("area_type");
            tinyDB.putString("areaType", areaType);
            tinyDB.putString("description", description);
            imageUrl = jsonObject.getString("gallery");
            tinyDB.putString("gallery", imageUrl);
            address = jsonObject.getString("address");
            tinyDB.putString("address", address);
            title = jsonObject.getString("title");
            tinyDB.putString("title", title);

            purpose = jsonObject.getString("purpose");
            tinyDB.putString("purpose", purpose);
            ownerName = jsonObject.getString("username");
            // The username field is stored under the key "ownername".
            tinyDB.putString("ownername", ownerName);
            phone = jsonObject.getString("mobile");
            tinyDB.putString("telephone", phone);
            mobileNum = jsonObject.getString("telephone");
            tinyDB.putString("mobile", mobileNum);

            // These fields are stored exactly as the reply gives them, with no yes/no conversion.
            doubleGlaxedWindow = jsonObject.getString("double_glazed_window");
            tinyDB.putString("double_glazed_window", doubleGlaxedWindow);
            securites = jsonObject.getString("security");
            tinyDB.putString("security", securites);
            centralHeating = jsonObject.getString("central_heating");
            tinyDB.putString("central_heating", centralHeating);
            totalFloor = jsonObject.getString("total_floor");
            tinyDB.putString("total_floor", totalFloor);
            wasteDisposa = jsonObject.getString("waste_disposal");
            tinyDB.putString("waste_disposal", wasteDisposa);
            elevator = jsonObject.getString("elevator");
            tinyDB.putString("elevator", elevator);
            maintenance = jsonObject.getString("maintenance");
            tinyDB.putString("maintenance", maintenance);
            centralAc = jsonObject.getString("central_ac");
            tinyDB.putString("central_ac", centralAc);
            electricityBackup = jsonObject.getString("electricity_backup");
            tinyDB.putString("electricity_backup", electricityBackup);
            flooring = jsonObject.getString("flooring");
            tinyDB.putString("flooring", flooring);
            parkingSpace = jsonObject.getString("parking_space");
            tinyDB.putString("parking_space", parkingSpace);
            lounge = jsonObject.getString("lounge");
            tinyDB.putString("lounge", lounge);
            noOfKitchen = jsonObject.getString("no_of_kitchens");
            tinyDB.putString("no_of_kitchens", noOfKitchen);
            powderRoom = jsonObject.getString("powder_room");
            tinyDB.putString("powder_room", powderRoom);
            studyRoom = jsonObject.getString("study_room");
            tinyDB.putString("study_room", studyRoom);
            bath = jsonObject.getString("bath");
            tinyDB.putString("bath", bath);
            servantQuarter = jsonObject.getString("servant_quarter");
            tinyDB.putString("servant_quarter", servantQuarter);
            gym = jsonObject.getString("gym");
            tinyDB.putString("gym", gym);
            laundryRoom = jsonObject.getString("laundry_room");
            tinyDB.putString("laundry_room", laundryRoom);
            bed = jsonObject.getString("bed");
            tinyDB.putString("bed", bed);
            noOfStore = jsonObject.getString("no_of_store_room");
            tinyDB.putString("no_of_store_room", noOfStore);
            drawingRoom = jsonObject.getString("drawing_room");
            tinyDB.putString("drawing_room", drawingRoom);
            prayerRoom = jsonObject.getString("prayer_room");
            tinyDB.putString("prayer_room", prayerRoom);

            // For each amenity from here on, "1" becomes "Yes" and "null" becomes "No" before
            // storing; any other value, such as "0", is stored unchanged.
            beautifulModernPlaning = jsonObject.getString("beautiful_modern_planning");
            beautifulModernPlaning = beautifulModernPlaning.replace("1", "Yes");
            beautifulModernPlaning = beautifulModernPlaning.replace("null", "No");
            tinyDB.putString("beautiful_modern_planning", beautifulModernPlaning);
            underGroundSewerageSystem = jsonObject.getString("underground_sewerage_system");
            underGroundSewerageSystem = underGroundSewerageSystem.replace("1", "Yes");
            underGroundSewerageSystem = underGroundSewerageSystem.replace("null", "No");
            tinyDB.putString("underground_sewerage_system", underGroundSewerageSystem);
            fitnessCenter = jsonObject.getString("fitness_center");
            fitnessCenter = fitnessCenter.replace("1", "Yes");
            fitnessCenter = fitnessCenter.replace("null", "No");
            tinyDB.putString("fitness_center", fitnessCenter);
            parks = jsonObject.getString("parks");
            parks = parks.replace("1", "Yes");
            parks = parks.replace("null", "No");
            tinyDB.putString("parks", parks);
            playGrounds = jsonObject.getString("play_grounds");
            playGrounds = playGrounds.replace("1", "Yes");
            playGrounds = playGrounds.replace("null", "No");
            tinyDB.putString("play_grounds", playGrounds);
            commercialCenter = jsonObject.getString("commercial_center");
            commercialCenter = commercialCenter.replace("1", "Yes");
            commercialCenter = commercialCenter.replace("null", "No");
            tinyDB.putString("commercial_center", commercialCenter);
            ccTvSurviellance = jsonObject.getString("cc_tv_surveillance");
            ccTvSurviellance = ccTvSurviellance.replace("1", "Yes");
            ccTvSurviellance = ccTvSurviellance.replace("null", "No");
            tinyDB.putString("cc_tv_surveillance", ccTvSurviellance);
            highClassFinishing = jsonObject.getString("high_class_finishing");
            highClassFinishing = highClassFinishing.replace("1", "Yes");
            highClassFinishing = highClassFinishing.replace("null", "No");
            tinyDB.putString("high_class_finishing", highClassFinishing);
            independetnDriveWay = jsonObject.getString("independent_drive_way");
            independetnDriveWay = independetnDriveWay.replace("1", "Yes");
            independetnDriveWay = independetnDriveWay.replace("null", "No");
            tinyDB.putString("independent_drive_way", independetnDriveWay);
            undergroundPlumbing = jsonObject.getString("underground_plumbing");
            undergroundPlumbing = undergroundPlumbing.replace("1", "Yes");
            undergroundPlumbing = undergroundPlumbing.replace("null", "No");
            tinyDB.putString("underground_plumbing", undergroundPlumbing);
            solidWoodFinishes = jsonObject.getString("solid_wood_finishes");
            solidWoodFinishes = solidWoodFinishes.replace("1", "Yes");
            solidWoodFinishes = solidWoodFinishes.replace("null", "No");
            tinyDB.putString("solid_wood_finishes", solidWoodFinishes);
            boundaryWall = jsonObject.getString("boundary_wall");
            boundaryWall = boundaryWall.replace("1", "Yes");
            boundaryWall = boundaryWall.replace("null", "No");
            tinyDB.putString("boundary_wall", boundaryWall);
            mosques = jsonObject.getString("mosques");
            mosques = mosques.replace("1", "Yes");
            mosques = mosques.replace("null", "No");
            tinyDB.putString("mosques", mosques);
            housekeepingLaundryFacility = jsonObject.getString("housekeeping_laundry_facility");
            housekeepingLaundryFacility = housekeepingLaundryFacility.replace("1", "Yes");
            housekeepingLaundryFacility = housekeepingLaundryFacility.replace("null", "No");
            tinyDB.putString("housekeeping_laundry_facility", housekeepingLaundryFacility);
            cabelTv = jsonObject.getString("cabel_tv");
            cabelTv = cabelTv.replace("1", "Yes");
            cabelTv = cabelTv.replace("null", "No");
            tinyDB.putString("cabel_tv", cabelTv);
            cafe = jsonObject.getString("cafe");
            cafe = cafe.replace("1", "Yes");
            cafe = cafe.replace("null", "No");
            tinyDB.putString("cafe", cafe);
            carRentalService = jsonObject.getString("car_rental_service");
            carRentalService = carRentalService.replace("1", "Yes");
            carRentalService = carRentalService.replace("null", "No");
            tinyDB.putString("car_rental_service", carRentalService);
            widecarpettedRoads = jsonObject.getString("wide_carpeted_roads");
            widecarpettedRoads = widecarpettedRoads.replace("1", "Yes");
            widecarpettedRoads = widecarpettedRoads.replace("null", "No");
            tinyDB.putString("wide_carpeted_roads", widecarpettedRoads);
            undergroundElecticitySupply = jsonObject.getString("underground_electricity_supply");
            undergroundElecticitySupply = undergroundElecticitySupply.replace("1", "Yes");
            undergroundElecticitySupply = undergroundElecticitySupply.replace("null", "No");
            tinyDB.putString("underground_electricity_supply", undergroundElecticitySupply);
            dancingFountain = jsonObject.getString("dancing_fountain");
            dancingFountain = dancingFountain.replace("1", "Yes");
            dancingFountain = dancingFountain.replace("null", "No");
            tinyDB.putString("dancing_fountain", dancingFountain);
            restuarant = jsonObject.getString("restaurant");
            restuarant = restuarant.replace("1", "Yes");
            restuarant = restuarant.replace("null", "No");
            tinyDB.putString("restaurant", restuarant);
            zoo = jsonObject.getString("zoo");
            zoo = zoo.replace("1", "Yes");
            zoo = zoo.replace("null", "No");
            tinyDB.putString("zoo", zoo);
            communityCenter = jsonObject.getString("community_center");
            communityCenter = communityCenter.replace("1", "Yes");
            communityCenter = communityCenter.replace("null", "No");
            tinyDB.putString("community_center", communityCenter);
            undergroundWaterSupply = jsonObject.getString("underground_water_supply");
            undergroundWaterSupply = undergroundWaterSupply.replace("1", "Yes");
            undergroundWaterSupply = undergroundWaterSupply.replace("null", "No");
            tinyDB.putString("underground_water_supply", undergroundWaterSupply);
            importedKitchens = jsonObject.getString("imported_kitchens");
            importedKitchens = importedKitchens.replace("1", "Yes");
            importedKitchens = importedKitchens.replace("null", "No");
            tinyDB.putString("imported_kitchens", importedKitchens);
            wideRoadswithGreenBelts = jsonObject.getString("wide_roads_with_green_belts");
            wideRoadswithGreenBelts = wideRoadswithGreenBelts.replace("1", "Yes");
            wideRoadswithGreenBelts = wideRoadswithGreenBelts.replace("null", "No");
            tinyDB.putString("wide_roads_with_green_belts", wideRoadswithGreenBelts);
            gas = jsonObject.getString("gas");
            gas = gas.replace("1", "Yes");
            gas = gas.replace("null", "No");
            tinyDB.putString("gas", gas);
            roomService = jsonObject.getString("room_service");
            roomService = roomService.replace("1", "Yes");
            roomService = roomService.replace("null", "No");
            tinyDB.putString("room_service", roomService);
            hootColdWatersupply = jsonObject.getString("hot_cold_water_supply");
            hootColdWatersupply = hootColdWatersupply.replace("1", "Yes");
            hootColdWatersupply = hootColdWatersupply.replace("null", "No");
            tinyDB.putString("hot_cold_water_supply", hootColdWatersupply);
            roofTopBarbeque = jsonObject.getString("roof_top_barbeque");
            roofTopBarbeque = roofTopBarbeque.replace("1", "Yes");
            roofTopBarbeque = roofTopBarbeque.replace("null", "No");
            tinyDB.putString("roof_top_barbeque", roofTopBarbeque);
            valetCarParking = jsonObject.getString("valet_car_parking");
            valetCarParking = valetCarParking.replace("1", "Yes");
            valetCarParking = valetCarParking.replace("null", "No");
            tinyDB.putString("valet_car_parking", valetCarParking);

            // Stores "NA" when the reply's price was the literal "null", otherwise the price
            // without spaces, for example "1 500 000" becomes "1500000".
            if (priceTag == null) {
                tinyDB.putString("price", "NA");
            } else {
                tinyDB.putString("price", priceTag);
            }
            // All TinyDB keys above are written before this activity is started.
            Intent detailIntent = new Intent(getActivity(), PropertyDetailActivity.class);
            detailIntent.putExtra("PropertyId", property_id);
            // Status and url come from this reply, so a search by id carries its own property's,
            // as a row tap does.
            detailIntent.putExtra("propertyStatus", jsonObject.getString("status").trim());
            // The url field from the reply is trimmed and joined to the site base.
            detailIntent.putExtra("propertyURl", "https://www.listings.example" + jsonObject.getString("url").trim());
            detailIntent.putExtra("PropertyId", property_id);
            // The full link adds the id as a last path part; for example a url of "/house" and an
            // id of "42" end in "/house/42".
            detailIntent.putExtra("URL", "https://www.listings.example" + jsonObject.getString("url").trim() + "/" + property_id);
            // The detail screen opens with a fade-in and fade-out instead of the default
            // transition.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.fade_in, R.anim.fade_out);
            getActivity().startActivity(detailIntent, options.toBundle());
        } catch (JSONException e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Posts the property id as a form field and passes the raw string reply to getPropertyDetail.
     * Both the response and error callbacks stop the queue and dismiss the shared dialog, so each
     * lookup leaves no dialog or queue behind.
     */
    final void setPropertyId(final String property_id) {

        // A new RequestQueue is created on every lookup and stopped once it answers.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        // A POST whose body comes from getParams below, with the reply read as a plain string so
        // it can be compared with "{}" and "0" before JSON parsing.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.listings.example/api/propertyDetail",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopping the queue first ends this per-lookup queue whatever happens
                        // next in the callback.
                        requestQueue.stop();
                        // A reply that comes after the user left the screen has nowhere to go.
                        if (getActivity() == null) {
                            dialog.dismiss();
                            return;
                        }
                        dialog.dismiss();
                        // "{}" and "0" both mean no such property and get a not-found cookie bar;
                        // the reply is still passed on, where parsing fails and only dismisses the
                        // dialog again.
                        if (response.equals("{}")) {
                            CookieBar.Build(getActivity()).setMessage("Property Not Found.").setBackgroundColor(2131099755).show();
                        }
                        if (response.equals("0")) {
                            CookieBar.Build(getActivity()).setTitle("Awww Snap :(").setMessage("Property Not Found.").setBackgroundColor(2131099755).show();
                        }
                        // Every other reply is parsed as a property record; the dialog is already
                        // dismissed, so the detail screen opens with no spinner in front of it.
                        getPropertyDetail(response, property_id);
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the queue is stopped and the spinner
                        // dismissed; the user gets no message beyond the dialog closing.
                        requestQueue.stop();
                        error.printStackTrace();
                        dialog.dismiss();
                    }
                }) {
            @Override
            protected final Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("property_id", property_id);
                return params;
            }
        };

        // Caching is off so each lookup goes to the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
        if (requestQueue.equals(null)) {
            CookieBar.Build(getActivity()).setTitle("Error!").setMessage("Something went wrong. Try again!")
                    .setBackgroundColor(2131099755).show();
            dialog.dismiss();
        }

    }

    /**
     * A row tap looks up the tapped row's property id through the same path as a search, reusing
     * the current spinner dialog.
     */
    @Override
    public void onClick(View view, int itemPosition) {
        // The position indexes propertyInfoList, which is the same list the adapter draws, so it
        // matches the row shown.
        setPropertyId(propertyInfoList.get(itemPosition).getPropertyId());
        // The request was already queued by the line above, so the dialog is shown while its reply
        // is on the way; its text is then changed to "Loading Data".
        dialog.show();
        dialog.setMessage("Loading Data");
    }
}
