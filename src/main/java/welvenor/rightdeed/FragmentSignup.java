/*
 * Hosts the sign-up screen, swapping a phone form and an email form into one container. onCreate
 * binds the views, shows the phone form at once, and wires the two tab buttons, the back arrow and
 * the already-signed-in button. The selected tab gets the online_pressed background and the other
 * gets signup_menu. Leaving by the back arrow, the Back key or the sign-in button opens
 * LoginActivity with a slide-from-left animation and finishes this activity.
 */
package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class FragmentSignup extends AppCompatActivity{

    private ImageView back;
    Button phone;
    Button email;
    private Button alreadySignIn;

    /**
     * Uses replace without adding to the back stack, so the container holds one form at a time.
     */
    private void showPhoneFragOnStart(){
        email.setBackground(getDrawable(R.drawable.signup_menu));
        phone.setBackground(getDrawable(R.drawable.online_pressed));
        FragmentPhone fragmentPhone = new FragmentPhone();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragmentPhone);
        transaction.commit();
    }

    public void login(){
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.pull_in_left, R.anim.push_out_right);
        startActivity(loginIntent, options.toBundle());
        finish();
    }

    /**
     * Back does not pop fragments or return normally. It always starts LoginActivity and finishes
     * this activity, the same as the back arrow.
     */
    @Override
    public void onBackPressed(){
        Intent loginIntent = new Intent(this, LoginActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplication(), R.anim.pull_in_left, R.anim.push_out_right);
        startActivity(loginIntent, options.toBundle());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        back = findViewById(R.id.back_button);
        phone = findViewById(R.id.fragment_signup_phone);
        email = findViewById(R.id.fragment_signup_email);
        alreadySignIn = findViewById(R.id.fragment_signup_alreadysignin);

        // Runs after the buttons are bound, because it sets their backgrounds; calling it earlier
        // would hit null fields.
        showPhoneFragOnStart();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplication(), R.anim.pull_in_left, R.anim.push_out_right);
                startActivity(loginIntent, options.toBundle());
                finish();
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pops any back-stack entry before replacing, then creates a fresh FragmentPhone,
                // so the phone form starts empty on each tap.
                getSupportFragmentManager().popBackStack();
                email.setBackground(getDrawable(R.drawable.signup_menu));
                phone.setBackground(getDrawable(R.drawable.online_pressed));
                FragmentPhone fragmentPhone = new FragmentPhone();
                FragmentTransaction transactionPhone = getSupportFragmentManager().beginTransaction();
                transactionPhone.replace(R.id.fragment_container, fragmentPhone);
                transactionPhone.commit();

            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getSupportFragmentManager().popBackStack();
                // Mirrors the phone tab: the backgrounds swap the other way, and a new
                // FragmentEmail replaces the current form.
                phone.setBackground(getDrawable(R.drawable.signup_menu));
                email.setBackground(getDrawable(R.drawable.online_pressed));
                FragmentEmail fragmentEmail = new FragmentEmail();
                FragmentTransaction transactionEmail = getSupportFragmentManager().beginTransaction();
                transactionEmail.replace(R.id.fragment_container, fragmentEmail);
                transactionEmail.commit();

            }
        });

        alreadySignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

    }
}
