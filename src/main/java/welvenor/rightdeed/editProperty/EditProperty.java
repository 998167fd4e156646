package welvenor.rightdeed.editProperty;

import android.app.ActivityOptions;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import welvenor.rightdeed.MainActivity;
import welvenor.rightdeed.R;

/**
 * Hosts EditForm for one property and passes along the id received from the caller.
 */
public class EditProperty extends AppCompatActivity {
    private ImageView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_property);
        final Toolbar toolbar = findViewById(R.id.main_page_toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // Null when the caller set no "property_id" extra. It is passed on unchanged.
        String property_id = intent.getStringExtra("property_id");
        back = toolbar.findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity and finishes this activity, so the edit screen does not stay
                // underneath it.
                Intent in = new Intent(EditProperty.this, MainActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        getApplication(), R.anim.slide_in_right, R.anim.slide_out_right);
                startActivity(in, options.toBundle());
                finish();

            }
        });
        // A screen made again (after a rotation, say) keeps the edit form it restored.
        if (savedInstanceState != null) {
            return;
        }
        EditForm editForm = new EditForm();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The fragment gets the id under "PropertyId", not under the intent's "property_id" key.
        bundle.putString("PropertyId", property_id);
        // set Fragmentclass Arguments
        editForm.setArguments(bundle);
        fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        fragmentTransaction.add(R.id.picAdd_container, editForm);
        // With the transaction on the back stack, the first back press removes EditForm and
        // leaves the activity open with an empty container.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
