/*
 * Runs a listing's detail screen. onCreate reads the id, status and share link from the launching
 * intent, binds the views and wires every button, then posts the detail request and passes its
 * JSON reply to ProjectDetailResponseListener together with this activity and the description
 * views. Media browsing shares four URL lists, currentUrls pointing at one of them, currentType
 * naming it and currentIndex into it. The next and previous buttons walk that state in the fixed
 * order video, images, floor plans, payment plans, skipping empty lists; select, selectFirst and
 * prevButtonSelections switch the category and its indicator. setArraylists, setMap and
 * setfeatures fill the screen from values passed in, while the call, message, share and save
 * buttons act on the contact strings, the status extra and the login preferences.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import at.blogc.android.views.ExpandableTextView;
import org.aviran.cookiebar2.CookieBar;

import welvenor.rightdeed.config.Config;
import welvenor.rightdeed.location.Dialogue;

/**
 * A project's detail: its ranges, schemes and features from the project-detail reply, and a media
 * viewer that steps through the video, the images, the floor plans and the payment plans.
 */
public class ProjectDetailActivity extends AppCompatActivity {

    /**
     * Prefix joined straight onto each trimmed gallery name in setArraylists with no separator
     * added, so a name a.jpg yields this string followed by a.jpg.
     */
    private static final String IMAGE_PATH = "http://www.listings.example/images/property/user_property/original_";

    /**
     * Views found once in onCreate; the listeners below read these fields, so they must be
     * assigned before any click or load callback can run.
     */
    ImageView mainImage, playButton, floorPlanButton, paymentPlanButton, locationButton;
    /**
     * videoContainer and mainImage are shown alternately: the video category shows the container
     * and hides the image, every other category does the reverse.
     */
    View videoContainer, nextImageButton, prevImageButton, mediaContainer, paymentContainer;
    /**
     * After each category switch exactly one of these four indicators is visible, the one matching
     * currentType.
     */
    View videoIndicator, imagesIndicator, floorPlanIndicator, paymentPlanIndicator;
    RecyclerView galleryRecyclerView;
    /**
     * Bound to layout ids that differ from the field names, for example sizeText to project_type
     * and typeText to project_address, so go by the ids when changing the layout.
     */
    TextView sizeText, descriptionText, addressText, titleText, bedroomsText, typeText, statusText;
    /**
     * Receives the joined feature lines built by setfeatures.
     */
    private TextView featuresText;
    /**
     * Initialized again by initializeYoutubePlayer on every switch to the video category.
     */
    private YouTubePlayerView youTubePlayerView;

    /**
     * One list per media category; browsing order is video, images, floorPlan, paymentPlan, and an
     * empty list is skipped in both directions.
     */
    List<String> videoUrls = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    List<String> floorPlanUrls = new ArrayList<>();
    List<String> paymentPlanUrls = new ArrayList<>();
    /**
     * Holds a reference to one of the four lists above, not a copy, so adding to the selected list
     * changes what next and previous see at once.
     */
    List<String> currentUrls = imageUrls;
    /**
     * Category name compared in string switches throughout; only video, images, floorPlan and
     * paymentPlan are recognised, and any other text falls to the default branches.
     */
    String currentType = "images";
    /**
     * Position in currentUrls; next can push it to currentUrls.size() at the end of the last
     * category and select can set it to -1 on an empty list, so the loads check the range before
     * reading.
     */
    int currentIndex;
    // Scheme rows: title, area, price range, bed and bath.
    List<String> cachedUrls = new ArrayList<>();
    List<String> cachedImageUrls = new ArrayList<>();
    List<String> cachedPaymentPlanUrls = new ArrayList<>();
    List<String> cachedVideoUrls = new ArrayList<>();
    List<String> cachedFloorPlanUrls = new ArrayList<>();
    // Captions of the floor plans and of the payment plans.
    List<String> cachedPlanUrls = new ArrayList<>();
    /**
     * Read by index for the payment-plan caption in the full-screen dialog, so it must stay
     * parallel to paymentPlanUrls.
     */
    List<String> cachedFeatureUrls = new ArrayList<>();
    List<FeaturesPojo> featuresPojos = new ArrayList<>();
    List<FeaturesPojoText> featuresTexts = new ArrayList<>();
    String floorPlanBaseUrl = "http://www.listings.example/images/property/floor_plan/";
    String paymentPlanBaseUrl = "http://www.listings.example/images/property/payment_plan/";
    /**
     * Both default to 0.0 until assigned, which the location button treats as no address.
     */
    double latitude, longitude;
    String areaText;
    /**
     * When null, setArraylists adds no video entry; it must be set before that call, and the
     * player cues this value on initialization.
     */
    String youtubeId;
    boolean isDeveloperProperty;
    String propertyNameText = "";
    // The owner's telephone and mobile.
    String selectedTitle = "", priceText = "";
    /**
     * Read from intent extras in onCreate; the keys are case sensitive and must match the sender's
     * spelling exactly, including propertyURl.
     */
    String propertyId, propertyStatus, propertyUrl;
    /**
     * Kept as a field so the asynchronous save callbacks can dismiss the same dialog that the
     * click showed.
     */
    ProgressDialog progressDialog;
    /**
     * Reassigned from the private login preferences on every save click that passes the status
     * checks.
     */
    SharedPreferences sp_for_login;
    /**
     * Stored from the most recent successful initialization that was not a restore.
     */
    YouTubePlayer youTubePlayer;

    /**
     * Order matters here: extras are read and views found first because the listeners capture
     * these fields, and the detail request is posted last, after every view and listener is in
     * place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        // getStringExtra returns null for an absent extra; propertyStatus is later compared with
        // equals, so the launcher is expected to supply it.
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
        // Final so that both the toggle listener and the detail response listener can hold the
        // same view.
        final ExpandableTextView description = findViewById(R.id.project_description);
        final Button toggle = findViewById(R.id.project_description_toggle);

        findViewById(R.id.project_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves exactly like the system back key.
                onBackPressed();
            }
        });
        findViewById(R.id.project_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are used only when both are set. Zero on either axis is treated as no
                // address; negative ones lie south or west.
                if (latitude != 0.0 && longitude != 0.0) {
                    // Dialogue receives the two coordinates directly and shows itself on this
                    // activity.
                    Dialogue cdd = new Dialogue(ProjectDetailActivity.this, latitude, longitude);
                    cdd.show();
                } else {
                    // CookieBar shows a transient banner over this activity rather than a blocking
                    // dialog.
                    CookieBar.Build(ProjectDetailActivity.this).setTitle("Oppss. :(").setMessage("Address is missing!").setBackgroundColor(R.color.red).show();
                }
            }
        });
        // Advances within the current category and, at its end, moves to the first item of the
        // next non-empty category in the order video, images, floorPlan, paymentPlan.
        nextImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play icon is shown while the next load is pending; the load listeners below
                // hide it once Glide finishes, on success or failure.
                playButton.setVisibility(View.VISIBLE);
                // Moving forward always leaves something to go back to, so previous is re-enabled
                // here.
                prevImageButton.setClickable(true);
                Log.d("Array Index 1", "" + currentIndex);

                // Incremented before the bounds check, so from the last of three images it becomes
                // 3, fails the check and sends control to the category switch.
                currentIndex++;

                if (currentIndex < currentUrls.size() && currentUrls.size() > 0) {
                    Log.d("Array Index 2" + currentType, "" + currentIndex);


                    new DrawableImageViewTarget(playButton);

                    // setting play button
                    Glide.with(ProjectDetailActivity.this).load(R.drawable.ic_play_button).into(playButton);

                    // Returning false from both callbacks lets Glide go on to set the image or its
                    // error drawable on mainImage as usual.
                    Glide.with(ProjectDetailActivity.this).load(currentUrls.get(currentIndex)).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            playButton.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            playButton.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(mainImage);
                } else {
                    // Each case breaks only inside its if, so an empty next category falls through
                    // to the one after it: from video with no images, control drops into the
                    // images case and checks floor plans, and so on until paymentPlan ends the
                    // walk.
                    switch (currentType) {
                        case "video":
                            // Example: on the video with index 1 after the increment and three
                            // images present, the category becomes images with index 0, and the
                            // block after the switch loads image 0.
                            if (imageUrls.size() > 0) {
                                mainImage.setVisibility(View.VISIBLE);
                                videoContainer.setVisibility(View.GONE);
                                currentUrls = imageUrls;
                                currentType = "images";
                                Log.d("Array Index", "" + currentType);
                                currentIndex = 0;
                                videoIndicator.setVisibility(View.GONE);
                                imagesIndicator.setVisibility(View.VISIBLE);
                                paymentPlanIndicator.setVisibility(View.GONE);
                                floorPlanIndicator.setVisibility(View.GONE);

                                break;
                            }
                        case "images":
                            if (floorPlanUrls.size() > 0) {
                                currentUrls = floorPlanUrls;
                                currentType = "floorPlan";
                                Log.d("Array Index", "" + currentType);
                                currentIndex = 0;
                                mainImage.setVisibility(View.VISIBLE);
                                videoContainer.setVisibility(View.GONE);

                                videoIndicator.setVisibility(View.GONE);
                                imagesIndicator.setVisibility(View.GONE);
                                paymentPlanIndicator.setVisibility(View.GONE);
                                floorPlanIndicator.setVisibility(View.VISIBLE);
                                break;
                            }
                        case "floorPlan":
                            if (paymentPlanUrls.size() > 0) {
                                currentUrls = paymentPlanUrls;
                                currentType = "paymentPlan";
                                Log.d("Array Index", "" + currentType);
                                currentIndex = 0;
                                mainImage.setVisibility(View.VISIBLE);
                                videoContainer.setVisibility(View.GONE);

                                videoIndicator.setVisibility(View.GONE);
                                imagesIndicator.setVisibility(View.GONE);
                                paymentPlanIndicator.setVisibility(View.VISIBLE);
                                floorPlanIndicator.setVisibility(View.GONE);
                                break;
                            }
                        case "paymentPlan":
                            // At the end of the last category next is disabled and currentIndex
                            // stays one past the end; the check below then skips loading, and a
                            // later previous click steps it back to the last item.
                            nextImageButton.setClickable(false);
                            // Nothing loads from here, so no load callback hides the play button.
                            playButton.setVisibility(View.GONE);
                            Log.d("Array Index", "" + currentType);
                            break;
                    }

                    // Loads item 0 of the newly selected category; when the switch ended in the
                    // paymentPlan case the index is out of range and nothing loads.
                    if (currentUrls.size() > 0 && currentIndex < currentUrls.size() && currentIndex >= 0) {
                        Glide.with(ProjectDetailActivity.this).load(currentUrls.get(currentIndex)).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                playButton.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                playButton.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(mainImage);
                    }
                }

                Log.d("Array Index 3", "" + currentIndex);
            }
        });
        // Mirror of next: steps back inside the category and, at index 0, moves to the last item
        // of the previous non-empty category through prevButtonSelections.
        prevImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setVisibility(View.VISIBLE);
                // Going back always leaves an item ahead, so next is re-enabled after any
                // end-of-list disable.
                nextImageButton.setClickable(true);
                Log.d("Array Index1", "" + currentIndex);
                // At index 0 nothing is decremented; prevButtonSelections switches category and
                // sets currentIndex to that category's last item, for example from floor plan 0 to
                // image 4 when there are five images. With no earlier category the index stays 0
                // and item 0 is reloaded.
                if (currentIndex > 0)
                    currentIndex--;
                else
                    prevButtonSelections();

                // Normal case: the index is valid, either one step back or the previous category's
                // last item, and it is loaded directly.
                if (currentUrls.size() > 0 && currentIndex < currentUrls.size() && currentIndex >= 0) {
                    Log.d("Array Index2", "" + currentIndex);
                    Glide.with(ProjectDetailActivity.this).load(currentUrls.get(currentIndex)).into(mainImage);
                } else {
                    // Reached only when currentUrls is empty or the index is out of range; the
                    // category is stepped back again and, if the new list has items, the index is
                    // pinned to its last one before loading.
                    prevButtonSelections();
                    Log.d("Array Index 3" + currentType, "" + currentIndex);
                    if (currentUrls.size() > 0 && currentIndex < currentUrls.size() && currentIndex >= 0) {
                        currentIndex = currentUrls.size() - 1;
                        Glide.with(ProjectDetailActivity.this).load(currentUrls.get(currentIndex)).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                playButton.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                playButton.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(mainImage);
                    }

                }
            }
        });
        // Opens the current item full screen in a new dialog on every tap; any exception while
        // building it, such as a caption list shorter than currentUrls, is printed and the dialog
        // is not shown.
        mainImage.setOnClickListener(new View.OnClickListener() {
            //Button listener to open dialog when mainimage is clicked to show image in full screen
            @Override
            public void onClick(View view) {
                try {
                    Log.d("URL", currentUrls.get(currentIndex));
                    Dialog dialog = new Dialog(ProjectDetailActivity.this);
                    // FEATURE_NO_TITLE must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_full_screen);
                    // Cancelable, so the back key also closes it besides the arrow.
                    dialog.setCancelable(true);
                    // A transparent background, so only the content layout is drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    PhotoView photoView = dialog.findViewById(R.id.img);
                    ImageView imageView = dialog.findViewById(R.id.ic_arrow_back);
                    final TextView textView = dialog.findViewById(R.id.imgTag);
                    // Captions are read at the same index as the image, so the caption lists must
                    // stay parallel to floorPlanUrls and paymentPlanUrls; other categories hide
                    // the caption.
                    if (currentType.equals("floorPlan")) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(cachedPlanUrls.get(currentIndex));
                    } else if (currentType.equals("paymentPlan")) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(cachedFeatureUrls.get(currentIndex));
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    // PhotoView adds pinch zoom to the image loaded here.
                    Glide.with(ProjectDetailActivity.this).load(currentUrls.get(currentIndex)).into(photoView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        //Closing the full view of images in dialog box
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.project_video).setOnClickListener(new View.OnClickListener() {
            //setting array elements and flags to support video


            @Override
            public void onClick(View view) {
                // Does nothing when no video was set, since videoUrls then stays empty.
                if (videoUrls.size() > 0) {
                    currentUrls = videoUrls;
                    currentType = "video";
                    // The player is initialized on every switch to video, not once per screen.
                    initializeYoutubePlayer();
                    // Video is the first category, so previous is disabled while it is shown.
                    prevImageButton.setClickable(false);
                    mainImage.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.VISIBLE);
                    Log.d("Array Index", "" + currentType);
                    videoIndicator.setVisibility(View.VISIBLE);
                    imagesIndicator.setVisibility(View.GONE);
                    paymentPlanIndicator.setVisibility(View.GONE);
                    floorPlanIndicator.setVisibility(View.GONE);
                    currentIndex = 0;
                    // Loads the video's thumbnail URL into mainImage, which is hidden while the
                    // video category is shown.
                    setImageinMainImageview();
                }
            }
        });
        findViewById(R.id.project_images).setOnClickListener(new View.OnClickListener() {
            //setting array elements and flags to support images


            @Override
            public void onClick(View view) {
                // Same effect as selectFirst with images: category, indicator, index 0 and a load
                // of the first image.
                if (imageUrls.size() > 0) {
                    mainImage.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.GONE);
                    currentUrls = imageUrls;
                    currentType = "images";
                    Log.d("Array Index", "" + currentType);
                    currentIndex = 0;
                    videoIndicator.setVisibility(View.GONE);
                    imagesIndicator.setVisibility(View.VISIBLE);
                    paymentPlanIndicator.setVisibility(View.GONE);
                    floorPlanIndicator.setVisibility(View.GONE);
                    setImageinMainImageview();
                }
            }
        });
        floorPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when the list is empty; otherwise shows its first item.
                selectFirst("floorPlan");
            }
        });
        paymentPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFirst("paymentPlan");
            }
        });
        findViewById(R.id.project_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedTitle wins over priceText; ACTION_DIAL only opens the dialer with the
                // number filled in, so no call permission is needed.
                if (!selectedTitle.equals("null") && !selectedTitle.equals("") && !selectedTitle.equals(" ")) {
                    Intent activityIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + selectedTitle));
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ProjectDetailActivity.this, R.anim.slide_up, R.anim.slide_down);
                    startActivity(activityIntent, options.toBundle());
                } else if (!priceText.equals("null") && !priceText.equals("") && !priceText.equals(" ")) {
                    Intent activityIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + priceText));
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ProjectDetailActivity.this, R.anim.slide_up, R.anim.slide_down);
                    startActivity(activityIntent, options.toBundle());
                } else {
                    CookieBar.Build(ProjectDetailActivity.this).setTitle("Oppss. :(").setMessage("Owner contact is missing!").setBackgroundColor(R.color.red).show();
                }
            }
        });
        findViewById(R.id.project_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fallback order as the call button, opening a message composer addressed
                // through an smsto URI.
                if (!selectedTitle.equals("null") && !selectedTitle.equals("") && !selectedTitle.equals(" ")) {
                    Intent activityIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + selectedTitle));
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ProjectDetailActivity.this, R.anim.slide_up, R.anim.slide_down);
                    startActivity(activityIntent, options.toBundle());
                } else if (!priceText.equals("null") && !priceText.equals("") && !priceText.equals(" ")) {
                    Intent activityIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + priceText));
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ProjectDetailActivity.this, R.anim.slide_up, R.anim.slide_down);
                    startActivity(activityIntent, options.toBundle());
                } else {
                    CookieBar.Build(ProjectDetailActivity.this).setTitle("Oppss. :(").setMessage("Owner contact is missing!").setBackgroundColor(R.color.red).show();
                }
            }
        });
        findViewById(R.id.project_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 and 2 block sharing with a warning; any other value shares a plain-text
                // link through the system chooser.
                if (propertyStatus.equals("0")) {
                    new AwesomeWarningDialog(ProjectDetailActivity.this)
                            .setTitle(R.string.dialog_warning_title)
                            .setMessage("Your property is not approved yet!")
                            .setColoredCircle(R.color.yellow)
                            .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                            .setCancelable(false)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.yellow)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {
                                }
                            })
                            .show();
                } else if (propertyStatus.equals("2")) {
                    new AwesomeWarningDialog(ProjectDetailActivity.this)
                            .setTitle(R.string.dialog_warning_title)
                            .setMessage("Your property is inactive!")
                            .setColoredCircle(R.color.yellow)
                            .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                            .setCancelable(false)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.yellow)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {
                                }
                            })
                            .show();
                } else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The link is propertyUrl, a slash, then propertyId; for example u and 42 give
                    // u/42.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Check this property!\n" + propertyUrl + "/" + propertyId);
                    startActivity(Intent.createChooser(sendIntent, "Share"));
                }
            }
        });
        // Saves the listing for the logged-in user; the progress dialog is shown first, and every
        // branch, including both network callbacks, dismisses it.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new non-cancelable progress dialog on each click, so the user waits until the
                // save resolves.
                progressDialog = new ProgressDialog(ProjectDetailActivity.this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Saving Property");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The status checks run after the dialog is shown, so these branches dismiss it
                // straight away.
                if (propertyStatus.equals("0")) {
                    progressDialog.dismiss();
                    new AwesomeWarningDialog(ProjectDetailActivity.this)
                            .setTitle(R.string.dialog_warning_title)
                            .setMessage("Your property is not approved yet!")
                            .setColoredCircle(R.color.yellow)
                            .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                            .setCancelable(false)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.yellow)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            })
                            .show();
                } else if (propertyStatus.equals("2")) {
                    progressDialog.dismiss();
                    new AwesomeWarningDialog(ProjectDetailActivity.this)
                            .setTitle(R.string.dialog_warning_title)
                            .setMessage("Your property is inactive!")
                            .setColoredCircle(R.color.yellow)
                            .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                            .setCancelable(false)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.yellow)
                            .setButtonText(getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            })
                            .show();
                } else {
                    sp_for_login = getSharedPreferences("login", Context.MODE_PRIVATE);
                    // Any one of the three keys counts as logged in; userId itself is not checked
                    // and is sent as an empty string when missing.
                    if (sp_for_login.contains("userEmail") || sp_for_login.contains("email") || sp_for_login.contains("userIdFb")) {
                        // The request runs asynchronously; its callbacks handle the dismiss and
                        // the outcome dialog.
                        AndroidNetworking.post("https://www.listings.example/api/savePropertyMobileAPI")
                                .addBodyParameter("user_id", sp_for_login.getString("userId", ""))
                                .addBodyParameter("property_id", propertyId)
                                .addBodyParameter("identifier", "lol")
                                .setTag("save property")
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onError(ANError anError) {
                                        progressDialog.dismiss();
                                        new AwesomeWarningDialog(ProjectDetailActivity.this)
                                                .setTitle(R.string.dialog_warning_title)
                                                .setMessage("Something Went Wrong Try Again!")
                                                .setColoredCircle(R.color.dialog_red)
                                                .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                                .setCancelable(false)
                                                .setButtonText(getString(R.string.dialog_ok_button))
                                                .setButtonBackgroundColor(R.color.dialog_red)
                                                .setButtonText(getString(R.string.dialog_ok_button))
                                                .setWarningButtonClick(new Closure() {
                                                    @Override
                                                    public void exec() {

                                                    }
                                                })
                                                .show();

                                        // The network error message is logged after the error
                                        // dialog is shown.
                                        Log.d("error", "" + anError.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        progressDialog.dismiss();
                                        // The reply is trimmed before comparison: 0 means already
                                        // saved, 1 newly saved, and anything else is shown as an
                                        // error.
                                        if (response.trim().equals("0")) {
                                            new AwesomeWarningDialog(ProjectDetailActivity.this)
                                                    .setTitle(R.string.dialog_warning_title)
                                                    .setMessage("Property Already Saved")
                                                    .setColoredCircle(R.color.yellow)
                                                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                                    .setCancelable(false)
                                                    .setButtonText(getString(R.string.dialog_ok_button))
                                                    .setButtonBackgroundColor(R.color.yellow)
                                                    .setButtonText(getString(R.string.dialog_ok_button))
                                                    .setWarningButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {

                                                        }
                                                    })
                                                    .show();
                                        } else if (response.trim().equals("1")) {
                                            new AwesomeWarningDialog(ProjectDetailActivity.this)
                                                    .setTitle(R.string.dialog_warning_title)
                                                    .setMessage("Property Saved")
                                                    .setColoredCircle(R.color.blue2)
                                                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                                    .setCancelable(false)
                                                    .setButtonText(getString(R.string.dialog_ok_button))
                                                    .setButtonBackgroundColor(R.color.blue2)
                                                    .setButtonText(getString(R.string.dialog_ok_button))
                                                    .setWarningButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {

                                                        }
                                                    })
                                                    .show();
                                            // Only a new save swaps the save button to the saved
                                            // drawable, scaled to 70 by 70 pixels and centred
                                            // inside.
                                            Glide.with(ProjectDetailActivity.this)
                                                    .load(R.drawable.ic_saved_location)
                                                    .apply(new RequestOptions()
                                                            .override(70, 70)
                                                            .centerInside())
                                                    .into(locationButton);
                                        } else {
                                            new AwesomeWarningDialog(ProjectDetailActivity.this)
                                                    .setTitle(R.string.dialog_warning_title)
                                                    .setMessage("Something Went Wrong Try Again!")
                                                    .setColoredCircle(R.color.dialog_red)
                                                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                                    .setCancelable(false)
                                                    .setButtonText(getString(R.string.dialog_ok_button))
                                                    .setButtonBackgroundColor(R.color.dialog_red)
                                                    .setButtonText(getString(R.string.dialog_ok_button))
                                                    .setWarningButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {

                                                        }
                                                    })
                                                    .show();
                                        }
                                    }
                                });
                    } else {
                        progressDialog.dismiss();
                        new AwesomeWarningDialog(ProjectDetailActivity.this)
                                .setTitle(R.string.dialog_warning_title)
                                .setMessage("Please Login to Save Properties!")
                                .setColoredCircle(R.color.dialog_red)
                                .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                .setCancelable(false)
                                .setButtonText(getString(R.string.dialog_ok_button))
                                .setButtonBackgroundColor(R.color.dialog_red)
                                .setButtonText(getString(R.string.dialog_ok_button))
                                .setWarningButtonClick(new Closure() {
                                    @Override
                                    public void exec() {

                                    }
                                })
                                .show();
                    }
                }
            }
        });
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is picked from isExpanded() read right after toggle().
                description.toggle();
                toggle.setText(description.isExpanded() ? "Read more" : "Read less");
            }
        });

        // propertyId is the only body parameter; the JSON reply goes to
        // ProjectDetailResponseListener with the description view and its toggle button.
        AndroidNetworking.post(Config.getPropertyDetail)
                .addBodyParameter("property_id", propertyId)
                .setTag("project detail")
                .build()
                .getAsJSONObject(new ProjectDetailResponseListener(this, description, toggle));
    }

    /** The floor-plan and payment-plan selectors, like the video and images selectors. */
    private void selectFirst(String type) {
        // An empty list leaves every field unchanged; otherwise select sets the category with its
        // last index, which is then reset to 0 so browsing starts at the first item.
        if (urlsOf(type).size() > 0) {
            select(type);
            currentIndex = 0;
            setImageinMainImageview();
        }
    }

    /**
     * Any name other than video, floorPlan or paymentPlan, including a misspelt one, maps to
     * imageUrls.
     */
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
        // Starts at the last item, which prevButtonSelections needs when stepping back;
        // selectFirst overrides it with 0. An empty list gives -1, which the range checks reject.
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
        // Cases fall through when the earlier list is empty: from paymentPlan with no floor plans
        // but some images, control drops into the floorPlan case and selects images. From video,
        // or when no earlier list has items, control reaches default and only disables previous,
        // leaving currentType and currentIndex as they were.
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
        // A -1 left by an empty select, or an index past the end, is ignored; this load has no
        // listener, so the play button is not touched.
        if (currentIndex >= 0 && currentIndex < currentUrls.size()) {
            Glide.with(this).load(currentUrls.get(currentIndex)).into(mainImage);
        }
    }

    /**
     * Initializes youTubePlayerView on each call; when the player is fresh rather than restored,
     * it attaches the playback listener and cues youtubeId.
     */
    void initializeYoutubePlayer() {
        // The app ships no developer key.
        youTubePlayerView.initialize("", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Log.e("Youtube Video Failed", "Youtube Player View initialization failed");
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
                // When wasRestored is true this block is skipped and youTubePlayer keeps its
                // earlier value.
                if (!wasRestored) {
                    try{
                        youTubePlayer = player;
                        // Next and previous are hidden only while playing, so the category cannot
                        // change mid-playback; pause, stop and buffering bring them back.
                        youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                            @Override
                            public void onPlaying() {
                                nextImageButton.setVisibility(View.GONE);
                                prevImageButton.setVisibility(View.GONE);
                            }

                            @Override
                            public void onPaused() {
                                nextImageButton.setVisibility(View.VISIBLE);
                                prevImageButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onStopped() {
                                nextImageButton.setVisibility(View.VISIBLE);
                                prevImageButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBuffering(boolean b) {
                                nextImageButton.setVisibility(View.VISIBLE);
                                prevImageButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSeekTo(int i) {

                            }
                        });
                        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        youTubePlayer.addFullscreenControlFlag(1152);
                        // cueVideo prepares the video without starting playback.
                        youTubePlayer.cueVideo(youtubeId);
                        youTubePlayer.setShowFullscreenButton(false);
                    }catch (Exception e) {
                        // Any failure while configuring the player is printed, and the video view
                        // stays shown.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** Fills the media lists and opens the first category that has something to show. */
    void setArraylists(String gallery, String floorPlans, String paymentPlans) {
        // Gallery names are split on semicolons, trimmed, and blanks or the literal text null are
        // dropped; for example " a.jpg;;null; b.jpg" adds IMAGE_PATH followed by a.jpg and by
        // b.jpg. Each call appends without clearing the lists.
        for (String name : gallery.split(";")) {
            if (!name.trim().isEmpty() && !name.trim().equals("null")) {
                imageUrls.add(IMAGE_PATH + name.trim());
            }
        }
        // The video list holds a thumbnail image URL built from the id, not the video itself; the
        // player is cued with youtubeId.
        if (youtubeId != null) {
            videoUrls.add("http://img.youtube.com/vi/" + youtubeId + "/0.jpg");
        }
        // Opens the first non-empty category in browsing order and stops; if every list is empty,
        // nothing is selected and the current view stays.
        for (String type : new String[]{"video", "images", "floorPlan", "paymentPlan"}) {
            if (urlsOf(type).size() > 0) {
                selectFirst(type);
                return;
            }
        }
    }

    /** Without a gallery the main image shows the location placeholder. */
    void setMap() {
        // Set directly rather than through Glide; any later Glide load into mainImage replaces it.
        mainImage.setImageResource(R.drawable.ic_saved_location);
    }

    /**
     * Builds one line per feature name, then one name: value line per text feature, and trim drops
     * the final newline. Example: [Gym] and [(Floors, 10)] give two lines, Gym and Floors: 10; two
     * empty lists give an empty string.
     */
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
        // Delegates unchanged to ProjectProperties.getAreaType.
        return ProjectProperties.getAreaType(areaType);
    }

    /** The type ids group as the lists use them: 0 projects, 4-12 commercial, 13-24 residential, 25-31 plots. */
    String getPropertyType(String propertyTypeId) {
        // Integer.parseInt throws NumberFormatException for null, blank, padded or non-numeric
        // input, so all of those return NA, as do 1 to 3 and anything above 31. Example: 15 gives
        // Residential and 12 gives Commercial.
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
        // Example: a watch link with ?v=abc returns abc; a short link ending in /abc has no v
        // parameter and returns abc as its last path segment. A link with neither returns null.
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }
}
