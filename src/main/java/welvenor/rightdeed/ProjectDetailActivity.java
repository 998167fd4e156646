package welvenor.rightdeed;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import at.blogc.android.views.ExpandableTextView;
import welvenor.rightdeed.config.Config;

/**
 * A project's detail: its ranges, schemes and features from the project-detail reply, and a media
 * viewer that steps through the video, the images, the floor plans and the payment plans.
 */
public class ProjectDetailActivity extends AppCompatActivity {

    private static final String IMAGE_PATH = "http://www.listings.example/images/property/user_property/original_";

    ImageView mainImage, playButton, floorPlanButton, paymentPlanButton, locationButton;
    View videoContainer, nextImageButton, prevImageButton, mediaContainer, paymentContainer;
    View videoIndicator, imagesIndicator, floorPlanIndicator, paymentPlanIndicator;
    RecyclerView galleryRecyclerView;
    TextView sizeText, descriptionText, addressText, titleText, bedroomsText, typeText, statusText;
    private TextView featuresText;
    private YouTubePlayerView youTubePlayerView;

    List<String> videoUrls = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    List<String> floorPlanUrls = new ArrayList<>();
    List<String> paymentPlanUrls = new ArrayList<>();
    List<String> currentUrls = imageUrls;
    String currentType = "images";
    int currentIndex;
    // Scheme rows: title, area, price range, bed and bath.
    List<String> cachedUrls = new ArrayList<>();
    List<String> cachedImageUrls = new ArrayList<>();
    List<String> cachedPaymentPlanUrls = new ArrayList<>();
    List<String> cachedVideoUrls = new ArrayList<>();
    List<String> cachedFloorPlanUrls = new ArrayList<>();
    // Captions of the floor plans and of the payment plans.
    List<String> cachedPlanUrls = new ArrayList<>();
    List<String> cachedFeatureUrls = new ArrayList<>();
    List<FeaturesPojo> featuresPojos = new ArrayList<>();
    List<FeaturesPojoText> featuresTexts = new ArrayList<>();
    String floorPlanBaseUrl = "http://www.listings.example/images/property/floor_plan/";
    String paymentPlanBaseUrl = "http://www.listings.example/images/property/payment_plan/";
    double latitude, longitude;
    String areaText;
    String youtubeId;
    boolean isDeveloperProperty;
    String propertyNameText = "";
    // The owner's telephone and mobile.
    String selectedTitle = "", priceText = "";
    String propertyId, propertyStatus, propertyUrl;
    ProgressDialog progressDialog;
    SharedPreferences sp_for_login;
    YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        propertyId = getIntent().getStringExtra("PropertyId");
        propertyStatus = getIntent().getStringExtra("propertyStatus");
        propertyUrl = getIntent().getStringExtra("propertyURl");

        mainImage = findViewById(R.id.project_main_image);
        playButton = findViewById(R.id.project_play);
        videoContainer = findViewById(R.id.project_video_container);
        youTubePlayerView = findViewById(R.id.project_youtube);
        nextImageButton = findViewById(R.id.project_next);
        prevImageButton = findViewById(R.id.project_prev);
        videoIndicator = findViewById(R.id.project_video_indicator);
        imagesIndicator = findViewById(R.id.project_images_indicator);
        floorPlanIndicator = findViewById(R.id.project_floor_plan_indicator);
        paymentPlanIndicator = findViewById(R.id.project_payment_plan_indicator);
        floorPlanButton = findViewById(R.id.project_floor_plan);
        paymentPlanButton = findViewById(R.id.project_payment_plan);
        mediaContainer = findViewById(R.id.project_floor_plan_container);
        paymentContainer = findViewById(R.id.project_payment_plan_container);
        locationButton = findViewById(R.id.project_save);
        galleryRecyclerView = findViewById(R.id.project_schemes);
        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sizeText = findViewById(R.id.project_type);
        descriptionText = findViewById(R.id.project_residential);
        addressText = findViewById(R.id.project_commercial);
        titleText = findViewById(R.id.project_title);
        bedroomsText = findViewById(R.id.project_purpose);
        typeText = findViewById(R.id.project_address);
        statusText = findViewById(R.id.project_created);
        featuresText = findViewById(R.id.project_features);
        final ExpandableTextView description = findViewById(R.id.project_description);
        final Button toggle = findViewById(R.id.project_description_toggle);

        findViewById(R.id.project_back).setOnClickListener(new ProjectDetailActivity$2(this));
        findViewById(R.id.project_location).setOnClickListener(new ProjectDetailActivity$3(this));
        nextImageButton.setOnClickListener(new ProjectDetailActivity$5(this));
        prevImageButton.setOnClickListener(new ProjectDetailActivity$6(this));
        mainImage.setOnClickListener(new ProjectDetailActivity$7(this));
        findViewById(R.id.project_video).setOnClickListener(new ProjectDetailActivity$8(this));
        findViewById(R.id.project_images).setOnClickListener(new ProjectDetailActivity$9(this));
        floorPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFirst("floorPlan");
            }
        });
        paymentPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFirst("paymentPlan");
            }
        });
        findViewById(R.id.project_call).setOnClickListener(new ProjectDetailActivity$12(this));
        findViewById(R.id.project_sms).setOnClickListener(new ProjectDetailActivity$13(this));
        findViewById(R.id.project_share).setOnClickListener(new ProjectDetailActivity$14(this));
        locationButton.setOnClickListener(new ProjectDetailActivity$15(this));
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description.toggle();
                toggle.setText(description.isExpanded() ? "Read more" : "Read less");
            }
        });

        AndroidNetworking.post(Config.getPropertyDetail)
                .addBodyParameter("property_id", propertyId)
                .setTag("project detail")
                .build()
                .getAsJSONObject(new ProjectDetailResponseListener(this, description, toggle));
    }

    /** The floor-plan and payment-plan selectors, like the video and images selectors. */
    private void selectFirst(String type) {
        if (urlsOf(type).size() > 0) {
            select(type);
            currentIndex = 0;
            setImageinMainImageview();
        }
    }

    private List<String> urlsOf(String type) {
        switch (type) {
            case "video":
                return videoUrls;
            case "floorPlan":
                return floorPlanUrls;
            case "paymentPlan":
                return paymentPlanUrls;
            default:
                return imageUrls;
        }
    }

    /** Shows one media category: its list, its indicator, and the video or the image view. */
    private void select(String type) {
        currentType = type;
        currentUrls = urlsOf(type);
        currentIndex = currentUrls.size() - 1;
        boolean video = type.equals("video");
        if (video) {
            initializeYoutubePlayer();
        }
        mainImage.setVisibility(video ? View.GONE : View.VISIBLE);
        videoContainer.setVisibility(video ? View.VISIBLE : View.GONE);
        videoIndicator.setVisibility(video ? View.VISIBLE : View.GONE);
        imagesIndicator.setVisibility(type.equals("images") ? View.VISIBLE : View.GONE);
        floorPlanIndicator.setVisibility(type.equals("floorPlan") ? View.VISIBLE : View.GONE);
        paymentPlanIndicator.setVisibility(type.equals("paymentPlan") ? View.VISIBLE : View.GONE);
    }

    /** Steps back to the previous category that has media, ending at its last item. */
    void prevButtonSelections() {
        switch (currentType) {
            case "paymentPlan":
                if (floorPlanUrls.size() > 0) {
                    select("floorPlan");
                    break;
                }
            case "floorPlan":
                if (imageUrls.size() > 0) {
                    select("images");
                    break;
                }
            case "images":
                if (videoUrls.size() > 0) {
                    select("video");
                    break;
                }
            default:
                prevImageButton.setClickable(false);
        }
    }

    void setImageinMainImageview() {
        if (currentIndex >= 0 && currentIndex < currentUrls.size()) {
            Glide.with(this).load(currentUrls.get(currentIndex)).into(mainImage);
        }
    }

    void initializeYoutubePlayer() {
        // The app ships no developer key.
        youTubePlayerView.initialize("", new ProjectDetailActivity$16(this));
    }

    /** Fills the media lists and opens the first category that has something to show. */
    void setArraylists(String gallery, String floorPlans, String paymentPlans) {
        for (String name : gallery.split(";")) {
            if (!name.trim().isEmpty() && !name.trim().equals("null")) {
                imageUrls.add(IMAGE_PATH + name.trim());
            }
        }
        if (youtubeId != null) {
            videoUrls.add("http://img.youtube.com/vi/" + youtubeId + "/0.jpg");
        }
        for (String type : new String[]{"video", "images", "floorPlan", "paymentPlan"}) {
            if (urlsOf(type).size() > 0) {
                selectFirst(type);
                return;
            }
        }
    }

    /** Without a gallery the main image shows the location placeholder. */
    void setMap() {
        mainImage.setImageResource(R.drawable.ic_saved_location);
    }

    void setfeatures(List<FeaturesPojo> features, List<FeaturesPojoText> featureTexts) {
        StringBuilder text = new StringBuilder();
        for (FeaturesPojo feature : features) {
            text.append(feature.getName()).append('\n');
        }
        for (FeaturesPojoText feature : featureTexts) {
            text.append(feature.getName()).append(": ").append(feature.getValue()).append('\n');
        }
        featuresText.setText(text.toString().trim());
    }

    String getAreaType(String areaType) {
        return ProjectProperties.getAreaType(areaType);
    }

    /** The type ids group as the lists use them: 0 projects, 4-12 commercial, 13-24 residential, 25-31 plots. */
    String getPropertyType(String propertyTypeId) {
        try {
            int id = Integer.parseInt(propertyTypeId);
            return id == 0 ? "Project" : id >= 4 && id <= 12 ? "Commercial" : id >= 13 && id <= 24 ? "Residential"
                    : id >= 25 && id <= 31 ? "Plot" : "NA";
        } catch (NumberFormatException e) {
            return "NA";
        }
    }

    /** The id from a watch link's "v" parameter, or the link's last segment. */
    String extractYoutubeId(String url) {
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }
}
