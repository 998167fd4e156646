/*
 * Runs the add-property screen. On a fresh start it places AddForm in the fragment container and
 * on the back stack. The toolbar title and back button are set to match whichever fragment is
 * shown. changeToobar, changeToobar1 and onBackPressed all read or change that toolbar state.
 * Pressing back from FeaturesFragment returns to the form; every other exit (system back
 * elsewhere, the toolbar back button, logout) opens MainActivity and finishes this activity.
 */
package welvenor.rightdeed.AddProperty;

import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import welvenor.rightdeed.MainActivity;
import welvenor.rightdeed.R;
import welvenor.rightdeed.TinyDB;

public class DashboardActivity extends AppCompatActivity {


    private Toolbar toolbar;
    private ImageView back ;
    private boolean flag;
    private TinyDB tdb;

    /**
     * Looks up the fragment now in the container and sets the toolbar to match. FeaturesFragment
     * gets "Add Features" and a hidden back button. AddForm gets "Add Property", with the back
     * button left as it was. Any other fragment, or an empty container, leaves the toolbar
     * untouched.
     */
    public void changeToobar(){
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof FeaturesFragment){
            TextView txt = toolbar.findViewById(R.id.toolbar_txt);
            ImageView back = toolbar.findViewById(R.id.back_btn);
            txt.setText("Add Features");
            back.setVisibility(View.GONE);
        }
        else if (fragment instanceof AddForm){
            TextView txt = toolbar.findViewById(R.id.toolbar_txt);
            txt.setText("Add Property");

        }
    }
    /**
     * Always restores the "Add Property" title and shows the back button, whatever fragment is
     * showing. This is the same state onBackPressed sets after popping FeaturesFragment.
     */
    public void changeToobar1(){
        ImageView back = toolbar.findViewById(R.id.back_btn);
        TextView txt = toolbar.findViewById(R.id.toolbar_txt);
        txt.setText("Add Property");
        back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Only FeaturesFragment is popped. AddForm also sits on the back stack, but back pressed
        // there leaves for MainActivity rather than popping to an empty container.
        if (fragment instanceof FeaturesFragment){
            getFragmentManager().popBackStack();
            TextView txt = toolbar.findViewById(R.id.toolbar_txt);
            txt.setText("Add Property");
            ImageView back = toolbar.findViewById(R.id.back_btn);
            back.setVisibility(View.VISIBLE);
        }else {
            Intent i = new Intent(DashboardActivity.this,MainActivity.class);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(DashboardActivity.this.getApplication(),R.anim.fade_in_1,R.anim.fade_out_1);
            startActivity(i,options.toBundle());
            // Finishing removes this screen, so back from MainActivity does not return here.
            finish();
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // toolbar has to be set here before changeToobar, changeToobar1 or onBackPressed run,
        // because they all read views from it.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView toolbar_txt = toolbar.findViewById(R.id.toolbar_txt);
        toolbar_txt.setText("Add Property");
        new TinyDB(getApplicationContext());
        back = toolbar.findViewById(R.id.back_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DashboardActivity.this,MainActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(DashboardActivity.this.getApplication(),R.anim.fade_in_1,R.anim.fade_out_1);
                startActivity(i,options.toBundle());
                finish();

            }
        });

        // A screen made again (after a rotation, say) keeps the form and step it restored.
        if (savedInstanceState != null) {
            return;
        }
        AddForm addForm = new AddForm();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fT = fragmentManager.beginTransaction();
        // The fade is set before replace so that it applies to this transaction's change.
        fT.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        fT.replace(R.id.fragmentContainer, addForm, "prepare");
        // With the "prepare" entry on the back stack, a FeaturesFragment added later can be popped
        // back to this form.
        fT.addToBackStack("prepare");
        fT.commit();





    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Logout forgets the user, then opens MainActivity without the fade used by the other exits.
            case R.id.toolbar_logout_btn:
                MainActivity.logout(this);
                Intent i = new Intent(DashboardActivity.this,MainActivity.class);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


}
