/*
 * Fills the property detail screen from two sources: intent extras for the id, status and link,
 * and strings read from TinyDB under fixed keys, where a missing key reads as "". onCreate sets
 * every text view, keeps only the feature values worth showing, and turns the gallery names into
 * image URLs for a horizontal strip. The strip's adapter receives this activity as its
 * ImageDetailInterface, and ImageDetailsInterface loads a given URL into the main image. onCreate
 * also calls it once for the first gallery image.
 */
package welvenor.rightdeed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import welvenor.rightdeed.adapter.PropertyDetailImageAdapter;
import welvenor.rightdeed.interfaces.ImageDetailInterface;

/**
 * Shows the property that the starting screen copied into TinyDB, with its gallery strip; a tap
 * on a thumbnail shows that image large. The extras give the id, the status and the link.
 */
public class PropertyDetailActivity extends AppCompatActivity implements ImageDetailInterface {

    private static final String IMAGE_PATH = "http://www.listings.example/images/property/user_property/original_";
    // 21 room counts and other values as the server gives them, then 31 "Yes"/"No" amenity flags.
    public static final String[] FEATURE_KEYS = {"double_glazed_window", "security", "central_heating",
            "total_floor", "waste_disposal", "elevator", "maintenance", "central_ac", "electricity_backup",
            "flooring", "parking_space", "lounge", "no_of_kitchens", "powder_room", "study_room",
            "servant_quarter", "gym", "laundry_room", "no_of_store_room", "drawing_room", "prayer_room",
            "beautiful_modern_planning", "underground_sewerage_system", "fitness_center", "parks",
            "play_grounds", "commercial_center", "cc_tv_surveillance", "high_class_finishing",
            "independent_drive_way", "underground_plumbing", "solid_wood_finishes", "boundary_wall", "mosques",
            "housekeeping_laundry_facility", "cabel_tv", "cafe", "car_rental_service", "wide_carpeted_roads",
            "underground_electricity_supply", "dancing_fountain", "restaurant", "zoo", "community_center",
            "underground_water_supply", "imported_kitchens", "wide_roads_with_green_belts", "gas",
            "room_service", "hot_cold_water_supply", "roof_top_barbeque", "valet_car_parking"};

    /**
     * Assigned in onCreate before the first call to ImageDetailsInterface, which loads into it.
     */
    ImageView mainImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_detail);
        TinyDB tinyDB = new TinyDB(this);
        mainImage = findViewById(R.id.detail_main_image);

        // The status may arrive under "propertyStatus" or "status"; the first key wins when both
        // are present.
        String status = getIntent().getStringExtra("propertyStatus");
        if (status == null) {
            status = getIntent().getStringExtra("status");
        }
        // The link likewise falls back from "URL" to "propertyURl".
        String link = getIntent().getStringExtra("URL");
        if (link == null) {
            link = getIntent().getStringExtra("propertyURl");
        }
        // A missing "PropertyId" extra makes this read "Property #null".
        setText(R.id.detail_id, "Property #" + getIntent().getStringExtra("PropertyId"));
        // "0" maps to not approved and "2" to inactive; any other value, including a missing one,
        // shows Active.
        setText(R.id.detail_status, "0".equals(status) ? "Not approved yet" : "2".equals(status) ? "Inactive" : "Active");
        setText(R.id.detail_link, link);
        setText(R.id.detail_title, tinyDB.getString("title"));
        setText(R.id.detail_price, "Price: " + tinyDB.getString("price"));
        setText(R.id.detail_address, tinyDB.getString("address"));
        setText(R.id.detail_purpose, purposeName(tinyDB.getString("purpose")));
        setText(R.id.detail_rooms, "Beds: " + tinyDB.getString("bed") + "  Baths: " + tinyDB.getString("bath")
                + "  Area: " + tinyDB.getString("area") + " " + tinyDB.getString("areaType"));
        setText(R.id.detail_description, tinyDB.getString("description"));
        // The starters store the server's "mobile" under "telephone" and its "telephone" under "mobile".
        setText(R.id.detail_owner, tinyDB.getString("ownername") + "\nMobile: " + tinyDB.getString("telephone")
                + "\nPhone: " + tinyDB.getString("mobile"));

        StringBuilder features = new StringBuilder();
        for (String key : FEATURE_KEYS) {
            String value = tinyDB.getString(key);
            // Skips "", "null", "No" and "0". For example, gym = "Yes" adds the line "gym: Yes",
            // while a missing key reads "" and adds nothing.
            if (!value.isEmpty() && !value.equals("null") && !value.equals("No") && !value.equals("0")) {
                features.append(key.replace('_', ' ')).append(": ").append(value).append('\n');
            }
        }
        // trim drops the final newline, and the view is left empty when nothing passed the filter.
        setText(R.id.detail_features, features.toString().trim());

        List<String> images = new ArrayList<>();
        // Names are trimmed, and blank or "null" entries are dropped, so "a.jpg; ;null;b.jpg"
        // gives two URLs. An empty gallery splits to one empty name and yields no images.
        for (String name : tinyDB.getString("gallery").split(";")) {
            if (!name.trim().isEmpty() && !name.trim().equals("null")) {
                images.add(IMAGE_PATH + name.trim());
            }
        }
        RecyclerView gallery = findViewById(R.id.detail_gallery);
        gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gallery.setAdapter(new PropertyDetailImageAdapter(this, images, this, false));
        // Guards get(0); with no images the main image keeps whatever the layout gives it.
        if (!images.isEmpty()) {
            ImageDetailsInterface(images.get(0), 0);
        }
    }

    /**
     * Maps the stored purpose code to a label. Any unknown code, including "" for a missing key,
     * gives an empty label.
     */
    static String purposeName(String purpose) {
        switch (purpose) {
            case "1":
                return "For Sale";
            case "2":
                return "For Rent";
            case "3":
                return "Wanted";
            default:
                return "";
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void ImageDetailsInterface(String uri, int position) {
        // Glide is bound to this activity, so the load follows the activity's lifecycle.
        Glide.with(this).load(uri).into(mainImage);
    }
}
