/*
 * Binds a list of venture records into RecyclerView card rows. Each card shows the agency name, a
 * plain-text description, the address, and either a logo fetched with Glide or a coloured initial.
 * Each row wires three buttons: one opens a profile screen with the record's fields as intent
 * extras, and the other two check the contact number, ask for confirmation, then open an SMS
 * composer or place a direct call. While binding, the adapter asks its bottom-reached listener for
 * more data near the end of the list, so setOnBottomReachedListener has to be called before rows
 * bind.
 */
package welvenor.rightdeed.adapter;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import welvenor.rightdeed.R;
import welvenor.rightdeed.interfaces.OnBottomReachedListener;
import welvenor.rightdeed.ventures.showProfile;
import welvenor.rightdeed.ventures.venturesPojo;

public class VenturesAdapter extends RecyclerView.Adapter<VenturesAdapter.MyViewHolder> {
    /**
     * Receives the paging callback; it stays null until setOnBottomReachedListener is called, and
     * onBindViewHolder calls it without a null check.
     */
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * List size at which the bottom callback last fired. The -1 start value means "never", and
     * since a list size cannot be negative, the first trigger always passes the size check.
     */
    private int bottomReachedAtSize = -1;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * shares it. Items added by the caller show up only after the adapter is notified of the
     * change.
     */
    List<venturesPojo> ventures = new ArrayList<>();
    /**
     * Used to read resources, build dialogs and start activities. Dialogs built from it need a
     * themed context such as an activity.
     */
    Context context;

    public VenturesAdapter( Context c, List<venturesPojo> ventures){
        this.context = c;
        this.ventures = ventures;
    }

    /**
     * Picks one of eleven palette colours uniformly, since nextInt(11) returns 0 to 10. A new
     * random pick is made on every bind, so a row with an initial can change colour each time it
     * is rebound after scrolling.
     */
    private int selectBackgroundColor() {
        int[] colors = new int[11];
        colors[0] = context.getResources().getColor(R.color.materialcolorpicker__color13);
        colors[1] = context.getResources().getColor(R.color.materialcolorpicker__color18);
        colors[2] = context.getResources().getColor(R.color.materialcolorpicker__color19);
        colors[3] = context.getResources().getColor(R.color.materialcolorpicker__color20);
        colors[4] = context.getResources().getColor(R.color.materialcolorpicker__color21);
        colors[5] = context.getResources().getColor(R.color.materialcolorpicker__color22);
        colors[6] = context.getResources().getColor(R.color.materialcolorpicker__color23);
        colors[7] = context.getResources().getColor(R.color.materialcolorpicker__color25);
        colors[8] = context.getResources().getColor(R.color.materialcolorpicker__color26);
        colors[9] = context.getResources().getColor(R.color.materialcolorpicker__color14);
        colors[10] = context.getResources().getColor(R.color.materialcolorpicker__color15);
        Random r = new Random();
        int index = r.nextInt(11);
        Log.d("Selected"," "+index);
        return colors[index];
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so it reflects any change the caller
        // made to that list.
        return ventures.size();
    }

    @Override
    public void onBindViewHolder(VenturesAdapter.MyViewHolder myViewHolder, final int position) {

        // The text and logo fields come from this record, read at bind time. The click handlers
        // below call ventures.get(position) again when tapped, so they read whatever sits at that
        // index at that moment.
        final venturesPojo ventures1 = ventures.get(position);
        myViewHolder.profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra comes from the record at the bound position. The keys are plain
                // strings, so renaming one here has to be matched wherever the profile screen
                // reads it.
                Intent intent = new Intent (context, showProfile.class);
                intent.putExtra("ventures_profile_url", ventures.get(position).getUrl());
                intent.putExtra("number", ventures.get(position).getContact_number());
                intent.putExtra("latitude",ventures.get(position).getLatitude());
                intent.putExtra("longitude", ventures.get(position).getLongitude());
                intent.putExtra("logo", ventures.get(position).getLogo());
                intent.putExtra("description", ventures.get(position).getDescription());
                intent.putExtra("agency_fb",ventures.get(position).getAgency_fb());
                intent.putExtra("agency_google", ventures.get(position).getAgency_google());
                intent.putExtra("ceo_message",ventures.get(position).getCeo_message());
                intent.putExtra("plots",ventures.get(position).getNoOfPlots());
                intent.putExtra("properties",ventures.get(position).getNoOfProperties());
                intent.putExtra("projects", ventures.get(position).getNoOfProjects());
                intent.putExtra("ventureId",ventures.get(position).getId());
                // The profile screen slides in from the right while the current screen uses the
                // stay animation.
                ActivityOptions options = ActivityOptions
                        .makeCustomAnimation(context, R.anim.slide_from_right, R.anim.stay);
                context.startActivity(intent, options.toBundle());
            }
        });
        // Fires while binding the second-to-last row, so the next page can load before the user
        // reaches the end, once for each list size: rebinding it while a page loads, or after the
        // last page added nothing, asks for no page again. The listener must be set before this row
        // binds. With one row the index is -1 and this never fires; with two rows it fires at
        // position 0.
        if (position==ventures.size()-2 && ventures.size() != bottomReachedAtSize) {
            bottomReachedAtSize = ventures.size();
            onBottomReachedListener.onBottomReached(position);
        }

        myViewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal text "null", an empty string and a single space all count as a
                // missing number. equals is called on the value, so getContact_number must not
                // return a null reference.
                final String Contact = ventures.get(position).getContact_number();
                if(Contact.equals("null")|| Contact.equals("")|| Contact.equals(" ")) {
                    // The warning only informs the user. Its button closure does nothing, so no
                    // message screen opens for this row.
                    AwesomeWarningDialog dialog = new AwesomeWarningDialog(context);
                    dialog.setTitle(R.string.warning)
                            .setMessage("Contact number is missing!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_warning_white_24dp, R.color.white)
                            .setCancelable(false)
                            .setButtonText(context.getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setButtonText(context.getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {
                                }
                            })
                            .show();
                }
                else{
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    // With setCancelable(false), Back and outside taps do not close the dialog;
                    // only Ok or Cancel does.
                    alertDialogBuilder.setMessage("Are you sure to want to send message on this number "+Contact+"?").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // ACTION_SENDTO with an smsto: URI opens a messaging app with
                                    // the number filled in; the user still chooses whether to
                                    // send.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+Contact));
                                    ActivityOptions options = ActivityOptions
                                            .makeCustomAnimation(context, R.anim.slide_in_left_300, R.anim.slide_out_right_300);
                                    // Composing a message needs no permission.
                                    context.startActivity(intent,options.toBundle());
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });

                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    // The dialog's buttons are only available once it has been shown, so the
                    // colouring must come after show().
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.RoyalBlue));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.RoyalBlue));
                }
            }
        });

        myViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String Contact = ventures.get(position).getContact_number();
                // Same missing-number rule as the message button: "null", empty, or a single space
                // shows the warning instead of calling.
                if(Contact.equals("null")|| Contact.equals("")|| Contact.equals(" ")) {
                    AwesomeWarningDialog dialog = new AwesomeWarningDialog(context);
                    dialog.setTitle(R.string.warning)
                            .setMessage("Contact number is missing!")
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_warning_white_24dp, R.color.white)
                            .setCancelable(false)
                            .setButtonText(context.getString(R.string.dialog_ok_button))
                            .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setButtonText(context.getString(R.string.dialog_ok_button))
                            .setWarningButtonClick(new Closure() {
                                @Override
                                public void exec() {
                                }
                            })
                            .show();
                }
                else{
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage("Are you sure to want to call on this number "+Contact+"?").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // ACTION_CALL places the call at once instead of opening the
                                    // dialer, which is why the CALL_PHONE permission is checked
                                    // before starting it.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ ventures.get(position).getContact_number()));
                                    ActivityOptions options = ActivityOptions
                                            .makeCustomAnimation(context, R.anim.slide_in_left_300, R.anim.slide_out_right_300);
                                    // If CALL_PHONE is not granted, tapping Ok returns silently
                                    // with no call and no prompt. Nothing in this adapter requests
                                    // the permission.
                                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    context.startActivity(intent,options.toBundle());
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });

                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.RoyalBlue));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.RoyalBlue));
                }
            }
        });

        myViewHolder.name.setText(ventures1.getAgency_name());
        // Jsoup turns the HTML into plain text. Escaped tags in the source survive as literal
        // text, so they are stripped afterwards. For example, "&lt;p&gt;Hi&lt;/p&gt;" parses to
        // "<p>Hi</p>" and then becomes "Hi".
        Document doc = Jsoup.parse(ventures1.getDescription());
        String text = doc.text();
        text = text.replace("<p>","");
        text = text.replace("</p>","");
        // The description view gets the tag-free text; if the source has no HTML, the text passes
        // through unchanged apart from whitespace normalising by Jsoup.
        myViewHolder.description.setText(text);
        myViewHolder.address.setText(ventures1.getAddress());

        // This trimmed URL is only used for the emptiness test below. The URL that is actually
        // loaded is built separately.
        String url = "https://www.listings.example/images/logo/" +ventures1.getLogo().trim();
        if (!TextUtils.isEmpty(url)) {
            // Builds the loaded URL from the untrimmed logo name with each space encoded as %20,
            // so "my logo.png" becomes "my%20logo.png".
            final String Url = "https://www.listings.example/images/logo/" +ventures1.getLogo().replace(" ","%20");
            boolean check = true;

            Log.d("Logo Name"," "+"https://www.listings.example/images/logo/" +ventures1.getLogo().replace(" ","%20"));
            // Splits the URL at every slash and dot, making each path segment and file-name part
            // its own token. For a logo "anything-logo.png", the last two tokens are
            // "anything-logo" and "png", so an exact token match finds the placeholder name
            // whatever its extension.
            String [] logoImage=Url.split("(/)|(\\.)");
            Log.d("LogoArray Length  "," "+logoImage.length);
            if(logoImage.length > 0) {
                for(int i = 0; i<logoImage.length;i++)
                {
                    Log.d("LogoArray "," "+logoImage[i]);
                    // Placeholder logo: show the agency's initial on a random colour instead
                    if(logoImage[i].equals("anything-logo")) {
                        String agencyName = ventures1.getAgency_name();
                        Log.d("AgencyName:", agencyName + "");
                        Log.d("Char:", agencyName.charAt(0) + "");
                        // charAt(0) needs a non-empty agency name; an empty one throws
                        // StringIndexOutOfBoundsException while binding.
                        String ch = String.valueOf(agencyName.charAt(0));
                        myViewHolder.initialView.setText(ch);
                        int color = selectBackgroundColor();
                        Log.d("selected Color"," "+color);
                        myViewHolder.initialView.setBackgroundColor(color);
                        // Both visibilities are set explicitly because holders are recycled. A
                        // card that last showed a logo would otherwise keep showing it over the
                        // initial.
                        myViewHolder.logo.setVisibility(View.GONE);
                        myViewHolder.initialView.setVisibility(View.VISIBLE);
                        check=false;
                    }
                }
            }
            // check stays true only when no token matched the placeholder name. In that case Glide
            // loads the logo with RESOURCE disk caching, which stores the decoded, transformed
            // image rather than the raw download.
            if(check) {
                Glide.with(context).load(Url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(myViewHolder.logo);
                myViewHolder.logo.setVisibility(View.VISIBLE);
                myViewHolder.initialView.setVisibility(View.GONE);
            }
        }
        else {
            // Fallback for an empty logo URL: the initial is shown on a fixed light-grey
            // background instead of a random palette colour.
            String agencyName = ventures1.getAgency_name();
            Log.d("AgencyName:", agencyName+"");
            Log.d("Char:", agencyName.charAt(0)+"");
            char ch = agencyName.charAt(0);
            myViewHolder.initialView.setText(ch);
            int color = Color.LTGRAY;
            myViewHolder.initialView.setBackgroundColor(color);
            // As in the placeholder branch, the logo is hidden and the initial shown explicitly,
            // so a recycled card does not keep a previous row's image.
            myViewHolder.logo.setVisibility(View.GONE);
            myViewHolder.initialView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public VenturesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the card layout's root layout parameters apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ventures_cardview, viewGroup, false);
        return new VenturesAdapter.MyViewHolder(view);
    }

    /**
     * Looks up the card's views once per inflated layout, so rebinding a recycled card only sets
     * values and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, description, address;
        ImageView logo;
        Button profileButton, callButton, messageButton;
        TextView initialView;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.nameOfUser);
            description = view.findViewById(R.id.descriptionOfUser);
            address = view.findViewById(R.id.adressOfUser);
            logo = view.findViewById(R.id.logo_image);
            profileButton = view.findViewById(R.id.btn_do_view_profile);
            callButton = view.findViewById(R.id.btn_do_call);
            messageButton = view.findViewById(R.id.btn_do_message);
            initialView = view.findViewById(R.id.initial_letter_view);
        }
    }

    /**
     * Must be called before any row binds. A listener set later still receives future requests,
     * but it does not re-fire for a list size that has already triggered.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }
}
