/*
 * Turns a project-detail JSON reply into screen content. The success callback reads the object
 * under key "0", writes its values into views and fields of the ProjectDetailActivity passed in,
 * and appends rows to that activity's lists before handing them to its setfeatures and
 * setArraylists methods. The arrays "scheme", "floorPlan" and "paymentPlan" in the same reply fill
 * the scheme adapter and the two plan image lists. Nearly all parsing runs inside one try block,
 * so the first missing key or bad value stops the remaining steps, while views already set keep
 * their new text. A failed request only shows a short toast.
 */
package welvenor.rightdeed;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import at.blogc.android.views.ExpandableTextView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no parsed data of its own: every value goes into the activity's fields and lists, which
 * are only appended to here and never cleared, so each response adds to whatever those lists
 * already hold.
 */
class ProjectDetailResponseListener implements JSONObjectRequestListener {
    /**
     * Activity whose views, fields, lists and helper methods (getPropertyType, getAreaType,
     * extractYoutubeId, setMap, setfeatures, setArraylists) this listener drives.
     */
    private ProjectDetailActivity detailActivity;
    /**
     * Receives the cleaned description text or "NA"; its line count decides whether the toggle
     * button stays visible.
     */
    private ExpandableTextView descriptionView;
    /**
     * Hidden when the description is missing or short; otherwise its visibility is left as it was.
     */
    private Button toggleButton;

    /**
     * Only stores the three references; nothing is read or shown until onResponse runs.
     */
    ProjectDetailResponseListener(ProjectDetailActivity detailActivity, ExpandableTextView descriptionView, Button toggleButton) {
        this.detailActivity = detailActivity;
        this.descriptionView = descriptionView;
        this.toggleButton = toggleButton;
    }

    /**
     * Fills the screen in a fixed order: headline fields, area ranges, text fields, video link,
     * gallery, scheme rows, feature flags, contact numbers, floor and payment plans, then the
     * created date. A JSONException from getString or getJSONArray on a missing key lands in the
     * outer catch, so every later section is skipped; a reply without "scheme", for example,
     * leaves features, plans and the date untouched.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            // Every single-value field comes from the object under the key "0"; a reply without it
            // throws here and nothing on screen changes.
            JSONObject info2 = response.getJSONObject("0");
            Log.d("Response=>", " " + info2);
            // The raw property type id is mapped through getPropertyType and the result shown in
            // sizeText, whatever that view's name suggests.
            String size = info2.getString("property_type_id");
            size = detailActivity.getPropertyType(size);
            detailActivity.sizeText.setText(size);

            // Coordinates have their own try block, so an unparsable latitude or longitude only
            // skips the coordinate update and the rest of the screen still fills.
            try {
                String latitude = info2.getString("latitude");
                String longitude = info2.getString("longitude");
                // Skips the update when both values are "0" or both are empty. Other mixes still
                // reach parseDouble: latitude "12.5" with longitude "0" is stored, while latitude
                // "12.5" with an empty longitude sets latitude and then throws on the longitude,
                // leaving the previous longitude in place.
                if (!(latitude.equalsIgnoreCase("0") && longitude.equalsIgnoreCase("0"))
                        && !(longitude.isEmpty() && latitude.isEmpty())) {
                    // The values are read again from the JSON rather than from the local strings;
                    // both reads return the same text.
                    detailActivity.latitude = Double.parseDouble(info2.getString("latitude"));
                    detailActivity.longitude = Double.parseDouble(info2.getString("longitude"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // Builds the residential range as "<min>-<max> <unit>". With min "5" and max "10" the
            // text is "5-10 " plus the unit from getAreaType; a max of "null" or "" gives "5-N/A";
            // a min of "null" or "" gives "0-" plus the max text as received, so a missing max
            // there shows "0-null" or "0-".
            String location = "" ;
            // replace removes the text "null", so a JSON null unit becomes an empty string before
            // getAreaType sees it. org.json's getString returns a JSON null as the text "null",
            // which is why the checks below compare against that text as well as the empty string.
            String areaRes = info2.getString("max_area_type_residential").replace("null", "");
            if (!info2.getString("min_area_residential").equalsIgnoreCase("null") && !info2.getString("min_area_residential").equalsIgnoreCase("")) {
                if (!info2.getString("max_area_residential").equalsIgnoreCase("null") && !info2.getString("max_area_residential").equalsIgnoreCase("")) {
                    location = info2.getString("min_area_residential") + "-" + info2.getString("max_area_residential");
                } else {
                    location = info2.getString("min_area_residential") + "-N/A";
                }
            } else {
                // This branch does not check the max value, so whatever text it holds is shown
                // after "0-".
                location = "0" + "-" + info2.getString("max_area_residential");
            }

            location = location + " " + detailActivity.getAreaType(areaRes);
            // descriptionText, despite its name, shows the residential area range.
            detailActivity.descriptionText.setText(location);

            // Same three-way range rule as the residential block, applied to the commercial
            // fields; areaRes and location are reused and overwritten.
            areaRes =  info2.getString("max_area_type_commercial").replace("null", "");
            if (!info2.getString("min_area_commercial").equalsIgnoreCase("null") && !info2.getString("min_area_commercial").equalsIgnoreCase("")) {
                if (!info2.getString("max_area_commercial").equalsIgnoreCase("null") && !info2.getString("max_area_commercial").equalsIgnoreCase("")) {
                    location = info2.getString("min_area_commercial") + "-" + info2.getString("max_area_commercial");
                } else {
                    location = info2.getString("min_area_commercial") + "-N/A";
                }
            } else {
                location = "0" + "-" + info2.getString("max_area_commercial");
            }
            location = location + " " + detailActivity.getAreaType(areaRes);

            // addressText shows the commercial range; the real address goes to typeText further
            // down.
            detailActivity.addressText.setText(location);

            // Text fields from here on treat the text "null" and the empty string alike and show
            // "NA" in their place.
            if (!info2.getString("title").equalsIgnoreCase("null") && !info2.getString("title").equalsIgnoreCase("")) {
                detailActivity.titleText.setText(info2.getString("title"));
            } else {
                detailActivity.titleText.setText("NA");
            }
            // Purpose codes "1", "2" and "3" become "Sale", "Rent" and "Wanted" in bedroomsText;
            // for any other code that view keeps whatever text it already had.
            if (info2.getString("purpose").equalsIgnoreCase("1")) {
                detailActivity.bedroomsText.setText("Sale");
            } else if (info2.getString("purpose").equalsIgnoreCase("2")) {
                detailActivity.bedroomsText.setText("Rent");
            } else if (info2.getString("purpose").equalsIgnoreCase("3")) {
                detailActivity.bedroomsText.setText("Wanted");
            } else if (info2.getString("purpose").equalsIgnoreCase("4")) {

            }


            /*Location*/
            if (!info2.getString("address").equalsIgnoreCase("null") && !info2.getString("address").equalsIgnoreCase("")) {
                // The address goes into typeText.
                detailActivity.typeText.setText(info2.getString("address"));
            } else {
                detailActivity.typeText.setText("NA");
            }
            if (!info2.getString("description").equalsIgnoreCase("null") && !info2.getString("description").equalsIgnoreCase("")) {
                String description = info2.getString("description");

                // These entities are deleted outright, not turned into their characters, so words
                // joined by "&nbsp;" end up run together.
                description = description.replace("&bull;", "")
                        .replace("&rsquo;", "")
                        .replace("&nbsp;", "");

                // The toggle is hidden on this path only when the view reports four lines or
                // fewer; longer text keeps the button as it was.
                descriptionView.setText(description);
                if (descriptionView.getLineCount() <= 4) {
                    toggleButton.setVisibility(View.GONE);
                }
            } else {
                // With no description the button is hidden unconditionally, since there is nothing
                // to expand.
                descriptionView.setText("NA");
                toggleButton.setVisibility(View.GONE);
            }

            Log.d("youtube_link ", "" + info2.getString("youtube_link"));
            if (!info2.getString("youtube_link").equalsIgnoreCase("null") && !info2.getString("youtube_link").equalsIgnoreCase("")) {
                detailActivity.areaText = info2.getString("youtube_link");
                Log.d("youtube_link", "" + detailActivity.areaText);
                String[] StringArray = detailActivity.areaText.split("/");
                for (int j = 0; j < StringArray.length; j++) {
                    Log.d("StringArray", " " + j + " " + StringArray[j]);
                }
                // Set before the id is worked out, so the flag is true even when no id can be
                // taken from the link.
                detailActivity.isDeveloperProperty = true;
                if (StringArray.length == 4 ) {

                    detailActivity.youtubeId = detailActivity.extractYoutubeId(detailActivity.areaText);

                    Log.d("youtube_ID ", "" + detailActivity.youtubeId);

                }else if (StringArray.length == 5) {

                    // Index 4 is the last part of a five-part link, the piece after the final
                    // slash.
                    detailActivity.youtubeId = StringArray[4];
                    Log.d("youtube_ID ", "" + detailActivity.youtubeId);

                }
            }else {
                // Without a link the flag is cleared, so it reflects only this response.
                detailActivity.isDeveloperProperty = false;
            }

            // The gallery text is kept for setArraylists near the end; when it is missing, setMap
            // runs here and an empty string is passed on instead.
            if (!info2.getString("gallery").equalsIgnoreCase("null") && !info2.getString("gallery").equalsIgnoreCase("")) {
                detailActivity.propertyNameText = info2.getString("gallery");
            } else {
                detailActivity.setMap();
                detailActivity.propertyNameText = "";
            }

            /*Phase*/
            JSONArray phase = response.getJSONArray("scheme");
            // Each scheme row appends one entry to each of five parallel lists, so all five grow
            // by the same count and one index refers to the same row in each: title, area with
            // unit, price range in words, bed and bath. The adapter is built and attached only
            // when there is at least one row; with an empty array the recycler view keeps whatever
            // adapter it had.
            if (phase.length() > 0) {
                for (int j = 0; j < phase.length(); j++) {
                    // Area text is "<area> <unit>", the unit coming from getAreaType on the row's
                    // area_type.
                    String areaPhase = phase.getJSONObject(j).getString("area") + " " + detailActivity.getAreaType(phase.getJSONObject(j).getString("area_type"));

                    // Title and area are appended before the price is converted, so they are
                    // already in their lists if the conversion below falls back to "NA".
                    detailActivity.cachedUrls.add(phase.getJSONObject(j).getString("title"));
                    detailActivity.cachedImageUrls.add(areaPhase);

                    // Prices become words joined as "<min in words>-<max in words>"; a decimal
                    // price drops its fraction. A price of "" or the text "null" shows "NA" for
                    // this row, and the rows after it still load.
                    try {
                        // Only NumberFormatException is caught here; a row missing min_price or
                        // max_price throws JSONException instead, which ends the whole method in
                        // the outer catch before the adapter is set.
                        areaPhase = new EnglishNumberToWords().convert((long) Double.parseDouble(phase.getJSONObject(j).
                                getString("min_price")), true) + "-" + new EnglishNumberToWords().convert((long) Double.parseDouble(phase.getJSONObject(j).
                                getString("max_price")), true);
                    } catch (NumberFormatException e) {
                        areaPhase = "NA";
                    }

                    // The price entry is appended for every row, "NA" included, which keeps this
                    // list the same length as the others.
                    detailActivity.cachedPaymentPlanUrls.add(areaPhase);
                    // Bed and bath counts are stored as received, with no "null" or empty check.
                    detailActivity.cachedVideoUrls.add(phase.getJSONObject(j).getString("bed"));
                    detailActivity.cachedFloorPlanUrls.add(phase.getJSONObject(j).getString("bath"));

                    // get(j) matches the row just added only if the five lists were empty when the
                    // loop began; otherwise the log shows older entries.
                    Log.d("scheme=>", detailActivity.cachedUrls.get(j) + detailActivity.cachedImageUrls.get(j) + detailActivity.cachedPaymentPlanUrls.get(j)
                            + detailActivity.cachedVideoUrls.get(j) + detailActivity.cachedFloorPlanUrls.get(j));

                }

                // The adapter is given the activity's own lists, so it shows every entry they hold
                // in the order appended.
                schemeListAdapter propertyListAdapter = new schemeListAdapter(detailActivity.cachedUrls, detailActivity.cachedImageUrls, detailActivity.cachedPaymentPlanUrls, detailActivity.cachedVideoUrls, detailActivity.cachedFloorPlanUrls);
                detailActivity.galleryRecyclerView.setAdapter(propertyListAdapter);

            }

            /*Features*/
            if (!info2.getString("beautiful_modern_planning").isEmpty() && !info2.getString("beautiful_modern_planning").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Beautiful Modern Planning"));
            // Flag fields add a FeaturesPojo built from a label alone when the value is neither
            // empty nor the text "null". Most flags accept any other value, so a "parks" value of
            // "0" still adds "Parks"; a few, such as security, internet and the room fields near
            // the end, also treat "0" as absent.
            if (!info2.getString("24_hours_ectricity_backup").isEmpty() && !info2.getString("24_hours_ectricity_backup").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("24 Hours Ectricity Backup"));
            if (!info2.getString("wide_carpeted_roads").isEmpty() && !info2.getString("wide_carpeted_roads").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Wide Carpeted Roads"));
            if (!info2.getString("underground_sewerage_system").isEmpty() && !info2.getString("underground_sewerage_system").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Underground Sewerage System"));
            if (!info2.getString("underground_electricity_supply").isEmpty() && !info2.getString("underground_electricity_supply").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Underground Electricity Supply"));
            if (!info2.getString("electricity_backup").isEmpty() && !info2.getString("electricity_backup").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Electricity Backup"));
            if (!info2.getString("fitness_center").isEmpty() && !info2.getString("fitness_center").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Fitness Center"));
            if (!info2.getString("restaurant").isEmpty() && !info2.getString("restaurant").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Restaurant"));
            if (!info2.getString("dancing_fountain").isEmpty() && !info2.getString("dancing_fountain").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Dancing Fountain"));
            if (!info2.getString("parks").isEmpty() && !info2.getString("parks").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Parks"));
            if (!info2.getString("play_grounds").isEmpty() && !info2.getString("play_grounds").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Play Grounds"));
            if (!info2.getString("zoo").isEmpty() && !info2.getString("zoo").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Zoo"));
            if (!info2.getString("commercial_center").isEmpty() && !info2.getString("commercial_center").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Commercial Center"));
            if (!info2.getString("community_center").isEmpty() && !info2.getString("community_center").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Community Center"));
            if (!info2.getString("cc_tv_surveillance").isEmpty() && !info2.getString("cc_tv_surveillance").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("CC TV Surveillance"));
            if (!info2.getString("gated_community").isEmpty() && !info2.getString("gated_community").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Gated Community"));
            if (!info2.getString("high_class_finishing").isEmpty() && !info2.getString("high_class_finishing").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("High Class Finishing"));
            if (!info2.getString("independent_drive_way").isEmpty() && !info2.getString("independent_drive_way").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Independent Drive Way"));
            if (!info2.getString("security_service").isEmpty() && !info2.getString("security_service").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Security Service"));
            // security adds the same "Security Service" label as security_service, so a reply with
            // both set shows it twice; unlike that field, a "0" here counts as absent.
            if (!info2.getString("security").isEmpty() && !info2.getString("security").equalsIgnoreCase("null") && !info2.getString("security").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Security Service"));
            if (!info2.getString("waste_disposal").isEmpty() && !info2.getString("waste_disposal").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Waste Disposal"));

            if (!info2.getString("near_water_filter").isEmpty() && !info2.getString("near_water_filter").equalsIgnoreCase("null") && !info2.getString("near_water_filter").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Near Water Filter"));

            if (!info2.getString("agency_websites_id").isEmpty() && !info2.getString("agency_websites_id").equalsIgnoreCase("null") && !info2.getString("agency_websites_id").equalsIgnoreCase("0"))
                info2.getString("agency_websites_id");
            // near_public_transport and servant_quarter skip "0", unlike the flags just above
            // them.
            if (!info2.getString("near_public_transport").isEmpty() && !info2.getString("near_public_transport").equalsIgnoreCase("null") && !info2.getString("near_public_transport").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Near Public Transport"));
            if (!info2.getString("servant_quarter").isEmpty() && !info2.getString("servant_quarter").equalsIgnoreCase("null") && !info2.getString("servant_quarter").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Servant Quarter"));
            if (!info2.getString("furnished").isEmpty() && !info2.getString("furnished").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Furnished"));
            if (!info2.getString("central_heating").isEmpty() && !info2.getString("central_heating").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Central Heating"));
            if (!info2.getString("double_glazed_window").isEmpty() && !info2.getString("double_glazed_window").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Double Glazed Window"));
            if (!info2.getString("central_ac").isEmpty() && !info2.getString("central_ac").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Central AC"));

            if (!info2.getString("underground_plumbing").isEmpty() && !info2.getString("underground_plumbing").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Underground Plumbing"));
            if (!info2.getString("underground_water_supply").isEmpty() && !info2.getString("underground_water_supply").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Underground Water Supply"));
            if (!info2.getString("solid_wood_finishes").isEmpty() && !info2.getString("solid_wood_finishes").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Solid Wood Finishes"));
            if (!info2.getString("imported_kitchens").isEmpty() && !info2.getString("imported_kitchens").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Imported Kitchens"));
            if (!info2.getString("boundary_wall").isEmpty() && !info2.getString("boundary_wall").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Boundary Wall"));
            if (!info2.getString("wide_roads_with_green_belts").isEmpty() && !info2.getString("wide_roads_with_green_belts").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Wide Roads With Green Belts"));
            if (!info2.getString("mosques").isEmpty() && !info2.getString("mosques").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Mosques"));

            if (!info2.getString("gas").isEmpty() && !info2.getString("gas").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Gas"));

            // internet and cabel_tv skip "0"; the remaining service flags up to visitor_parking do
            // not.
            if (!info2.getString("internet").isEmpty() && !info2.getString("internet").equalsIgnoreCase("null") && !info2.getString("internet").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Internet"));
            if (!info2.getString("cabel_tv").isEmpty() && !info2.getString("cabel_tv").equalsIgnoreCase("null") && !info2.getString("cabel_tv").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Cable TV"));
            if (!info2.getString("intercom").isEmpty() && !info2.getString("intercom").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Intercom"));
            if (!info2.getString("housekeeping_laundry_facility").isEmpty() && !info2.getString("housekeeping_laundry_facility").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Housekeeping Laundry Facility"));

            if (!info2.getString("room_service").isEmpty() && !info2.getString("room_service").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Room Service"));
            if (!info2.getString("tv_cable_network").isEmpty() && !info2.getString("tv_cable_network").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("TV Cable Network"));
            if (!info2.getString("hot_cold_water_supply").isEmpty() && !info2.getString("hot_cold_water_supply").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Hot Cold Water Supply"));

            if (!info2.getString("cafe").isEmpty() && !info2.getString("cafe").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Cafe"));
            if (!info2.getString("roof_top_barbeque").isEmpty() && !info2.getString("roof_top_barbeque").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Roof Top Barbeque"));
            if (!info2.getString("valet_car_parking").isEmpty() && !info2.getString("valet_car_parking").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Valet Car Parking"));
            if (!info2.getString("car_rental_service").isEmpty() && !info2.getString("car_rental_service").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Car Rental Service"));
            if (!info2.getString("elevator").isEmpty() && !info2.getString("elevator").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Elevator"));
            if (!info2.getString("conference_room").isEmpty() && !info2.getString("conference_room").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Conference Room"));
            if (!info2.getString("visitor_parking").isEmpty() && !info2.getString("visitor_parking").equalsIgnoreCase("null"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Visitor Parking"));

            // dinning_room skips "0" and adds a label only, not a room count.
            if (!info2.getString("dinning_room").isEmpty() && !info2.getString("dinning_room").equalsIgnoreCase("null") && !info2.getString("dinning_room").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Dinning Room"));

            // Value fields add a FeaturesPojoText pairing a label with the raw text, for example
            // total_floor "3" becomes "Total Floor" with "3". Here "0" also counts as absent; the
            // near-by and distance fields below accept "0" and show it.
            if (!info2.getString("total_floor").isEmpty() && !info2.getString("total_floor").equalsIgnoreCase("null")
                    && !info2.getString("total_floor").equalsIgnoreCase("") && !info2.getString("total_floor").equalsIgnoreCase("0"))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Total Floor", info2.getString("total_floor")));

            if (!info2.getString("flooring").isEmpty() && !info2.getString("flooring").equalsIgnoreCase("null")
                    && !info2.getString("flooring").equalsIgnoreCase("") && !info2.getString("flooring").equalsIgnoreCase("0"))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Flooring", info2.getString("flooring")));

            if (!info2.getString("near_bank").isEmpty() && !info2.getString("near_bank").equalsIgnoreCase("null")
                    && !info2.getString("near_bank").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Near Bank", info2.getString("near_bank")));

            if (!info2.getString("near_school").isEmpty() && !info2.getString("near_school").equalsIgnoreCase("null")
                    && !info2.getString("near_school").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Near School", info2.getString("near_school")));

            if (!info2.getString("near_hospital").isEmpty() && !info2.getString("near_hospital").equalsIgnoreCase("null")
                    && !info2.getString("near_hospital").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Near Hospital", info2.getString("near_hospital")));

            if (!info2.getString("near_shopping_mall").isEmpty() && !info2.getString("near_shopping_mall").equalsIgnoreCase("null")
                    && !info2.getString("near_shopping_mall").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Near Shooping Mall", info2.getString("near_shopping_mall")));

            if (!info2.getString("near_restaurant").isEmpty() && !info2.getString("near_restaurant").equalsIgnoreCase("null")
                    && !info2.getString("near_restaurant").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Near Resturant", info2.getString("near_restaurant")));

            if (!info2.getString("distance_airport").isEmpty() && !info2.getString("distance_airport").equalsIgnoreCase("null")
                    && !info2.getString("distance_airport").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Distance From Airport", info2.getString("distance_airport")));

            if (!info2.getString("distance_railway").isEmpty() && !info2.getString("distance_railway").equalsIgnoreCase("null")
                    && !info2.getString("distance_railway").equalsIgnoreCase(""))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Distance From Railway", info2.getString("distance_railway")));

            // Room counts of "0" are skipped; any other text, such as "2", is shown next to its
            // label.
            if (!info2.getString("drawing_room").isEmpty() && !info2.getString("drawing_room").equalsIgnoreCase("null")
                    && !info2.getString("drawing_room").equalsIgnoreCase("") && !info2.getString("drawing_room").equalsIgnoreCase("0"))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Drawing Rooms", info2.getString("drawing_room")));

            if (!info2.getString("no_of_kitchens").isEmpty() && !info2.getString("no_of_kitchens").equalsIgnoreCase("null")
                    && !info2.getString("no_of_kitchens").equalsIgnoreCase("") && !info2.getString("no_of_kitchens").equalsIgnoreCase("0"))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Kitchen", info2.getString("no_of_kitchens")));

            // study_room and the fields after it add a label only, so a count such as "2" shows no
            // number; no_of_store_room is the one among them shown with its value.
            if (!info2.getString("study_room").isEmpty() && !info2.getString("study_room").equalsIgnoreCase("null")
                    && !info2.getString("study_room").equalsIgnoreCase("") && !info2.getString("study_room").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Study Room"));

            if (!info2.getString("prayer_room").isEmpty() && !info2.getString("prayer_room").equalsIgnoreCase("null")
                    && !info2.getString("prayer_room").equalsIgnoreCase("") && !info2.getString("prayer_room").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Prayer Room"));

            if (!info2.getString("powder_room").isEmpty() && !info2.getString("powder_room").equalsIgnoreCase("null")
                    && !info2.getString("powder_room").equalsIgnoreCase("") && !info2.getString("powder_room").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Powder Room"));

            if (!info2.getString("gym").isEmpty() && !info2.getString("gym").equalsIgnoreCase("null")
                    && !info2.getString("gym").equalsIgnoreCase("") && !info2.getString("gym").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Gym"));

            if (!info2.getString("no_of_store_room").isEmpty() && !info2.getString("no_of_store_room").equalsIgnoreCase("null")
                    && !info2.getString("no_of_store_room").equalsIgnoreCase("") && !info2.getString("no_of_store_room").equalsIgnoreCase("0"))
                detailActivity.featuresTexts.add(new FeaturesPojoText("Store Rooms", info2.getString("no_of_store_room")));

            if (!info2.getString("lounge").isEmpty() && !info2.getString("lounge").equalsIgnoreCase("null")
                    && !info2.getString("lounge").equalsIgnoreCase("") && !info2.getString("lounge").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Lounge"));

            if (!info2.getString("laundry_room").isEmpty() && !info2.getString("laundry_room").equalsIgnoreCase("null")
                    && !info2.getString("laundry_room").equalsIgnoreCase("") && !info2.getString("laundry_room").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Laundry"));

            if (!info2.getString("swimming_pool").isEmpty() && !info2.getString("swimming_pool").equalsIgnoreCase("null")
                    && !info2.getString("swimming_pool").equalsIgnoreCase("") && !info2.getString("swimming_pool").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Swimming Pool"));

            if (!info2.getString("lawn").isEmpty() && !info2.getString("lawn").equalsIgnoreCase("null")
                    && !info2.getString("lawn").equalsIgnoreCase("") && !info2.getString("lawn").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Lawn"));

            if (!info2.getString("sauna").isEmpty() && !info2.getString("sauna").equalsIgnoreCase("null")
                    && !info2.getString("sauna").equalsIgnoreCase("") && !info2.getString("sauna").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Sauna"));

            if (!info2.getString("jacuzzi").isEmpty() && !info2.getString("jacuzzi").equalsIgnoreCase("null")
                    && !info2.getString("jacuzzi").equalsIgnoreCase("") && !info2.getString("jacuzzi").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Jacuzzi"));

            if (!info2.getString("community_club").isEmpty() && !info2.getString("community_club").equalsIgnoreCase("null")
                    && !info2.getString("community_club").equalsIgnoreCase("") && !info2.getString("community_club").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Community Club"));

            if (!info2.getString("ground").isEmpty() && !info2.getString("ground").equalsIgnoreCase("null")
                    && !info2.getString("ground").equalsIgnoreCase("") && !info2.getString("ground").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Ground"));

            if (!info2.getString("maintenance").isEmpty() && !info2.getString("maintenance").equalsIgnoreCase("null")
                    && !info2.getString("maintenance").equalsIgnoreCase("") && !info2.getString("maintenance").equalsIgnoreCase("0"))
                detailActivity.featuresPojos.add(new FeaturesPojo("Maintenance"));

            // Called once, after every flag and value check, so the activity gets the full lists
            // in one step; a missing key among the checks above skips this call entirely.
            detailActivity.setfeatures(detailActivity.featuresPojos, detailActivity.featuresTexts);


            // The telephone number is kept in selectedTitle and the mobile number in priceText,
            // stored with no "null" or empty check.
            detailActivity.selectedTitle = info2.getString("telephone");
            detailActivity.priceText = info2.getString("mobile");

            /*Floor Plan*/
            JSONArray floorPlans = response.getJSONArray("floorPlan");
            // Each floor plan adds a full image URL, floorPlanBaseUrl followed by the image name,
            // plus its title. Each pass loads floorPlanUrls.get(0), so the button shows the first
            // URL in the list whatever the number of plans.
            for (int k = 0; k < floorPlans.length(); k++) {
                detailActivity.floorPlanUrls.add(detailActivity.floorPlanBaseUrl + floorPlans.getJSONObject(k).getString("image"));
                Glide.with(detailActivity).load(detailActivity.floorPlanUrls.get(0)).into(detailActivity.floorPlanButton);
                // Titles go to cachedPlanUrls in the same order as the URLs, so one index pairs a
                // plan image with its title.
                detailActivity.cachedPlanUrls.add(floorPlans.getJSONObject(k).getString("title"));
            }
            // The media container is hidden only when the URL list is empty after the loop,
            // entries left from before counting too.
            if (detailActivity.floorPlanUrls.size() <= 0)
                detailActivity.mediaContainer.setVisibility(View.GONE);

            /*Payment Plan*/
            JSONArray paymentArray = response.getJSONArray("paymentPlan");
            // Payment plans follow the floor-plan pattern: full URL from paymentPlanBaseUrl, the
            // button loading the first URL in the list, titles kept in cachedFeatureUrls at
            // matching positions.
            for (int k = 0; k < paymentArray.length(); k++) {
                detailActivity.paymentPlanUrls.add(detailActivity.paymentPlanBaseUrl + paymentArray.getJSONObject(k).getString("image"));
                Glide.with(detailActivity).load(detailActivity.paymentPlanUrls.get(0)).into(detailActivity.paymentPlanButton);
                detailActivity.cachedFeatureUrls.add(paymentArray.getJSONObject(k).getString("title"));
            }
            // With no payment plan URLs the payment container is hidden.
            if (detailActivity.paymentPlanUrls.size() <= 0)
                detailActivity.paymentContainer.setVisibility(View.GONE);


            // Runs after both plan lists are filled, passing the gallery text kept above (or ""
            // when it was missing) and two empty strings.
            detailActivity.setArraylists(detailActivity.propertyNameText, "", "");


            // The date shown is the first ten characters once every space is removed: "YYYY-MM-DD
            // hh:mm:ss" becomes "YYYY-MM-DDhh:mm:ss" and then "YYYY-MM-DD". A value shorter than
            // ten characters, such as the text "null", throws in substring and ends in the outer
            // catch with statusText unchanged.
            String createdDate = info2.getString("created_at");
            if (createdDate == null || createdDate.isEmpty()) {
                // Only an empty string reaches this branch from getString; it shows "NA".
                detailActivity.statusText.setText("NA");
            } else {
                createdDate = info2.getString("created_at").replace(" ", "");
                detailActivity.statusText.setText(createdDate.substring(0, 10));
            }


        } catch (Exception e) {
            // Any failure above is only printed; the user sees no message and the views keep
            // whatever was set before the failing step.
            e.printStackTrace();
        }


    }

    /**
     * Network or server failures show a short toast on the activity; no view, field or list is
     * touched.
     */
    @Override
    public void onError(ANError anError) {
        Toast.makeText(detailActivity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
    }
}
