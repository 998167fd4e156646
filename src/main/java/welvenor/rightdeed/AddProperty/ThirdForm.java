/*
 * Collects property photos and submits a new property listing in one JSON request. Photos come
 * back from an image picker; each one is compressed, Base64-encoded and appended to jsonArray. The
 * same images are shown through ImageAdapter, which reports removals back through onClick(int).
 * Pressing Next checks connectivity and fills requestBody with the user id from the "login"
 * preferences and with the fields the earlier form steps saved in TinyDB. It then posts
 * requestBody and shows a dialog for each outcome. requestBody and jsonArray persist across picks,
 * removals and submits, and onCreateView must run before any picker result arrives, because it
 * sets up recyclerView.
 */
package welvenor.rightdeed.AddProperty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.gun0912.tedpicker.ImagePickerActivity;

import welvenor.rightdeed.AddProperty.interfaces.ImagePosition;
import welvenor.rightdeed.MainActivity;
import welvenor.rightdeed.R;
import welvenor.rightdeed.TinyDB;

/**
 * Implements ImagePosition so the ImageAdapter built in onActivityResult can call onClick(int)
 * with the position of an image to drop.
 */
public class ThirdForm extends Fragment implements ImagePosition {
    private static ImageView imageView;
    private Button cam, next;
    /**
     * Built in onCreateView and shown only while the upload request is running.
     */
    ProgressDialog progressDialog;
    /**
     * Re-read from the "login" preferences each time it is used; only its "userId" entry goes into
     * the request.
     */
    SharedPreferences loginPrefs;
    /**
     * One request object reused for the fragment's lifetime; put replaces a key's value, so
     * repeated picks or submits overwrite fields rather than duplicate them.
     */
    JSONObject requestBody = new JSONObject();
    /** The request code of the image picker, whose result onActivityResult reads. */
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    private  String encodstring;
    /**
     * String forms of one ImagePOJO per compressed image, in pick order; it is the list handed to
     * ImageAdapter and it grows with every pick.
     */
    private List<String> mSelected = new ArrayList<>();
    /**
     * Compressed image files in pick order; the shown code only ever adds to it.
     */
    private ArrayList<File> file = new ArrayList<File>();
    private File compressedImage;
    private View view;
    private RecyclerView recyclerView;
    TinyDB tinyDb;

    /**
     * Base64 strings of the compressed images in pick order, sent under the "images" key; it keeps
     * growing across picks and shrinks only through onClick(int).
     */
    private JSONArray jsonArray = new JSONArray();

    /**
     * Reads the whole file into a buffer sized from its length with one read call, then
     * Base64-encodes it with NO_WRAP so the string has no line breaks inside the JSON. Every 3
     * bytes become 4 characters, so a 3000-byte file gives a 4000-character string. If the file
     * can't be opened or read, the exception is printed and null is returned.
     */
    private static String encodeFileToBase64Binary(File imageFile) {
        byte[] b = null;
        String encImage = null;
        try {
            InputStream inputStream = new FileInputStream(imageFile);
            b = new byte[(int) imageFile.length()];
            inputStream.read(b);
            inputStream.close();
            encImage=Base64.encodeToString(b, Base64.NO_WRAP);
            // The decode back to a Bitmap feeds only the debug log; the method returns encImage.
            byte[] imageBytes = Base64.decode(encImage.getBytes(), Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            Log.d("image",String.valueOf(decodedImage));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encImage;

    }

    /**
     * Returns true when any network whose type name is WIFI or MOBILE, compared ignoring case,
     * reports connected.
     */
    final boolean haveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean wifi = false, mobile = false;

        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    wifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    mobile = true;
        }
        // This gives wifi OR mobile: with wifi down and mobile connected, wifi is false and mobile
        // (true) is returned.
        if (wifi == false) {
            return mobile;
        }
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled pick, are ignored after the super call.
        if (requestCode == INTENT_REQUEST_GET_IMAGES && resultCode == Activity.RESULT_OK) {
            ArrayList<File> fileArrayList=new ArrayList<File>() ;
            // The picker returns its selection as a list of URIs under "image_uris"; each URI's
            // path is turned into a File.
            ArrayList<Uri> image_uris = data.getParcelableArrayListExtra("image_uris");
            // One File is added per iteration before compressing, so index i matches in both
            // fileArrayList and image_uris.
            for(int i = 0; i<image_uris.size();i++) {
                fileArrayList.add(new File(image_uris.get(i).getPath()));
                try {
                    // Compressor writes a smaller copy of the picked image. If it throws, that
                    // image is skipped and the loop moves on to the next one.
                    compressedImage = new Compressor(getActivity()).compressToFile(fileArrayList.get(i));
                    Uri image = Uri.fromFile(new File(compressedImage.getPath()));
                    ImagePOJO imagePOJO = new ImagePOJO(image);
                    mSelected.add(imagePOJO.toString());
                    encodstring=encodeFileToBase64Binary(compressedImage);
                    // Putting at index length() appends, so the array stays in the same order as
                    // mSelected and file.
                    jsonArray.put(jsonArray.length(), encodstring);
                    file.add(compressedImage);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Puts the user id, identifier and current images into requestBody straight away; the
            // Next handler puts the first two again before sending.
            try {
                loginPrefs = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                requestBody.put("user_id",loginPrefs.getString("userId",""));
                requestBody.put("identifier", "lol");
                requestBody.put("images", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter gets the whole mSelected list, so images from earlier picks stay
            // visible after another pick.
            ImageAdapter imageAdapter = new ImageAdapter(getActivity(), mSelected,this);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int position) {
        // Removes the Base64 entry at the position the adapter reports; later entries shift down,
        // so with three images removing position 1 moves the former index 2 to index 1. The toast
        // shows the removed index.
        jsonArray.remove(position);
        Toast.makeText(getActivity(), String.valueOf(position), Toast.LENGTH_LONG).show();
        try {
            requestBody.put("images", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are inflated and wired here; cam launches the picker and next submits the form.
        view = inflater.inflate(R.layout.third_form, container, false);
        progressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        cam = view.findViewById(R.id.cam);
        next = view.findViewById(R.id.btnNext);
        // TinyDB holds the values the earlier form steps saved; they are read only when Next is
        // pressed.
        tinyDb = new TinyDB(getActivity());
        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in onActivityResult under INTENT_REQUEST_GET_IMAGES.
                Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
                startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES);
            }
        });
        view.findViewById(2131296670);
        next.setOnClickListener(new View.OnClickListener() {
            /**
             * Checks connectivity, adds the fields saved by the earlier form steps to requestBody,
             * and posts it as JSON.
             */
            @Override
            public void onClick(View v) {
                // Without a connected Wi-Fi or mobile network, nothing is sent and only the
                // "Connection Error!" dialog appears.
                if (haveNetworkConnection()) {
                    loginPrefs = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                    // The progress dialog is non-cancelable so the user cannot leave or resubmit
                    // while the request runs. The upload listener dismisses it on every outcome.
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage("Upload Property...");
                    progressDialog.show();

                    try {
                        // Fields are read at click time, so whatever the earlier steps last stored
                        // is sent, together with the "images" array already in requestBody.
                        requestBody.put("user_id", loginPrefs.getString("userId", ""));
                        requestBody.put("identifier", "lol");
                        requestBody.put("city_id", tinyDb.getString("city_id"));
                        requestBody.put("bed", tinyDb.getString("form_bed"));
                        requestBody.put("bath", tinyDb.getString("form_bath"));
                        requestBody.put("town_id", tinyDb.getString("town_id"));
                        requestBody.put("title", tinyDb.getString("form_title"));
                        requestBody.put("price", tinyDb.getString("form_price"));
                        requestBody.put("description", tinyDb.getString("form_description"));
                        requestBody.put("purpose", tinyDb.getString("purpose"));
                        requestBody.put("property_type_id", tinyDb.getString("property_type_id"));
                        requestBody.put("area", tinyDb.getString("area"));
                        requestBody.put("area_type", tinyDb.getString("area_type"));
                        requestBody.put("phase_id", tinyDb.getString("phase_id"));
                        requestBody.put("block_id", tinyDb.getString("block_id"));
                        requestBody.put("property_no", tinyDb.getString("property_no"));
                        requestBody.put("number", tinyDb.getString("number"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sends requestBody as a JSON body with HIGH priority under the tag "Add
                    // Property", and handles the reply as a plain string.
                    AndroidNetworking.post("https://www.propertyportal.example/api/addFrequentPropertyAPI").addJSONObjectBody(requestBody).setTag("Add Property").setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                        /**
                         * Every outcome dismisses the progress dialog first, because that dialog
                         * was made non-cancelable and would otherwise block the screen. The reply
                         * is trimmed before comparing, so surrounding whitespace or a trailing
                         * newline still matches "1" or "2".
                         */
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            Log.d("response", response);
                            // "1" and "2" are the server's success codes; anything else is a failure
                            if (response.trim().equals("1")) {
                                // Status "1": the dialog can't be cancelled, so its button, which
                                // opens MainActivity, is the only way to close it.
                                new AwesomeWarningDialog(getActivity()).setTitle(2131755038).setMessage("Property Submitted for approval!").setColoredCircle(2131099781).setDialogIconAndColor(2131230983, 2131099890).setCancelable(false).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099781).setButtonText(getString(2131755291)).setWarningButtonClick(new Closure() {
                                    /**
                                     * Opens MainActivity and finishes the hosting activity so that
                                     * Back does not return to the form.
                                     */
                                    @Override
                                    public void exec() {
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }).show();
                            } else if (response.trim().equals("2")) {
                                // Status "2": same dialog style with a different message; its
                                // button opens DashboardActivity instead.
                                new AwesomeWarningDialog(getActivity()).setTitle(2131755038).setMessage("Property Submitted!").setColoredCircle(2131099781).setDialogIconAndColor(2131230983, 2131099890).setCancelable(false).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099781).setButtonText(getString(2131755291)).setWarningButtonClick(new Closure() {
                                    /**
                                     * Opens DashboardActivity and finishes the current activity so
                                     * the form is not left on the back stack.
                                     */
                                    @Override
                                    public void exec() {
                                        Intent intent = new Intent(getActivity(), DashboardActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }).show();
                            } else {
                                // Any other reply, including an empty one, shows the failure
                                // dialog, and requestBody keeps all its fields for another try.
                                new AwesomeWarningDialog(getActivity()).setTitle(2131755038).setMessage("Property Not Submitted! Something Went Wrong").setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setButtonText(getString(2131755291)).setWarningButtonClick(new Closure() {
                                    // No navigation: the user stays on the form to try again.
                                    @Override
                                    public void exec() {
                                    }
                                }).show();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network or HTTP failures land here; the library's error detail is
                            // both logged and shown as the dialog message.
                            progressDialog.dismiss();
                            Log.d("anError", anError.getErrorDetail());
                            new AwesomeWarningDialog(getActivity()).setTitle(2131755038).setMessage(anError.getErrorDetail()).setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setButtonText(getString(2131755291)).setWarningButtonClick(new Closure() {
                                // No navigation: the user stays on the form with the entered data.
                                @Override
                                public void exec() {

                                }
                            }).show();
                        }
                    });
                } else {
                    new AwesomeWarningDialog(getActivity()).setTitle(2131755038).setMessage("Connection Error!").setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonTextColor(2131099702).setButtonText(getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setWarningButtonClick(new Closure() {
                        // No navigation: the form stays open for another try.
                        @Override
                        public void exec() {

                        }
                    }).show();
                }

            }
        });
        // Set up here and later used by onActivityResult, which needs this view to exist before a
        // picker result arrives.
        recyclerView = view.findViewById(R.id.recyclerView);
        // A horizontal layout manager so the selected photos show side by side in one scrolling
        // row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        return view;
    }
}
