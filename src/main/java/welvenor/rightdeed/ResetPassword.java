/*
 * Shows the password-reset screen with the email reset form, FragmentResetEmail, loaded into
 * fragment_reset at start and again whenever the email button is tapped. The back arrow and the
 * system back key both leave by starting LoginActivity and finishing this activity.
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

public class ResetPassword extends AppCompatActivity {
    private Button phone;
    Button emailButton;


        /**
         * Highlights the email button and replaces the container with a new email form; the
         * transaction is added to the back stack.
         */
        private void showFragEmailOnStart(){
            emailButton.setBackground(getDrawable(R.drawable.topbutton));
            FragmentResetEmail fragEmail = new FragmentResetEmail();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_reset, fragEmail);
            transaction.addToBackStack(null);
            transaction.commit();
        }

    @Override
    public void onBackPressed() {

        // Does not call super, so the back key never pops the fragment back stack; it always opens
        // LoginActivity with a slide-from-left animation and finishes.
        startActivity(new Intent(ResetPassword.this, LoginActivity.class), ActivityOptions.makeCustomAnimation(getApplication(),R.anim.anim_slide_in_left, R.anim.anim_slide_out_right).toBundle());
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        findViewById(R.id.toolbar);
        emailButton = findViewById(R.id.emailButton);
        ImageView back = findViewById(R.id.imageBack);
        showFragEmailOnStart();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes and opens LoginActivity without the custom animation used by the back
                // key.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                finish();
                startActivity(intent);
            }
        });
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the start-up step, so each tap swaps in a new form and adds another
                // back-stack entry.
                emailButton.setBackground(getDrawable(R.drawable.topbutton));
                FragmentResetEmail fragEmail = new FragmentResetEmail();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_reset, fragEmail);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });







    }



}
