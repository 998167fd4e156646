/*
 * Shows a screen with five EditText fields for a verification code and moves on to the login
 * screen when verify is pressed. onCreate binds the views and applies a light Roboto typeface to
 * the header, the resend text and the digit fields. When the launching intent carries a "phone"
 * extra, it switches the icon and header to a phone variant. The verify handler opens
 * LoginActivity with a fade transition and then closes this screen.
 */
package welvenor.rightdeed.verification;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import welvenor.rightdeed.LoginActivity;
import welvenor.rightdeed.R;

public class VerificationCode extends AppCompatActivity {

    private TextView headerText, resendText;
    private EditText firstDigit, secondDigit, thirdDigit, fourthDigit, fifthDigit;
    private Typeface roboto;
    private Button verify, resend;
    private ImageView verifyIcon;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        headerText= findViewById(R.id.verification_header);
        resendText= findViewById(R.id.resend_text);
        firstDigit= findViewById(R.id.first_digit);
        secondDigit= findViewById(R.id.second_digit);
        thirdDigit= findViewById(R.id.third_digit);
        fourthDigit= findViewById(R.id.forth_digit);
        fifthDigit= findViewById(R.id.fifth_digit);
        verifyIcon= findViewById(R.id.verification_icon_display);
        verify= findViewById(R.id.verify_number);
        findViewById(R.id.resend);
        // The font file is loaded from the app's assets at this path, and this one Typeface is
        // shared by all seven text views below.
        roboto= Typeface.createFromAsset (getAssets(),  "fonts/roboto.light.ttf");
        headerText.setTypeface(roboto);
        resendText.setTypeface(roboto);
        fifthDigit.setTypeface(roboto);
        firstDigit.setTypeface(roboto);
        secondDigit.setTypeface(roboto);
        thirdDigit.setTypeface(roboto);
        fourthDigit.setTypeface(roboto);

        //setting icon according to the type of verification code
        Bundle extras = getIntent().getExtras();
        // With no extras, or with extras that lack the "phone" key, the icon and header text keep
        // whatever the layout defines.
        if(extras!=null){
            // Only the presence of the key is checked; its value is never read.
            if(extras.containsKey("phone")){
                verifyIcon.setImageResource(R.drawable.icon_phone_display);
                headerText.setText("Enter the 5 digit code we sent you via phone to continue");
            }
        }

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(VerificationCode.this, LoginActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the task is brought
                // to the front, the activities above it are removed, and the intent goes to that
                // instance instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The fade-in and fade-out animations replace the default transition; they take
                // effect through the options bundle passed to startActivity.
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplication(),R.anim.fadein, R.anim.fadeout);
                startActivity(intent, options.toBundle());
                // Finishing removes this screen from the back stack, so pressing back from the
                // login screen does not return here.
                finish();
            }
        });


    }
}
