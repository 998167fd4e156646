/*
 * Hosts one listing fragment at a time in the main container and routes the options menu either to
 * a fragment swap, to another activity, or to logout. The first fragment comes from the starting
 * intent: an "identity" extra of "buy" gives BuyProperties, and anything else, including no extra,
 * gives LatestProperty. A static reference to the live instance is kept while it exists.
 */
package welvenor.rightdeed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import welvenor.rightdeed.AddProperty.DashboardActivity;
import welvenor.rightdeed.SearchFolder.SearchActivity;
import welvenor.rightdeed.SearchFolder.SearchById;
import welvenor.rightdeed.ventures.Ventures;

/**
 * The main screen: shows one listing fragment at a time, chosen from its menu, and opens the
 * other screens. Started from SearchActivity with identity "buy" it shows BuyProperties, which
 * reads the search extras from this activity's intent.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    public static MainActivity main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        main = this;
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment that was showing, so a fresh
        // one is added only on a first start.
        if (savedInstanceState == null) {
            show("buy".equals(getIntent().getStringExtra("identity")) ? new BuyProperties() : new LatestProperty());
        }
    }

    @Override
    protected void onDestroy() {
        // A newer instance's onCreate can run before the old one's onDestroy, so only an instance
        // that still owns the reference clears it.
        if (main == this) {
            main = null;
        }
        super.onDestroy();
    }

    void show(Fragment fragment) {
        // replace drops whatever fragment the container holds, so only one listing shows at a
        // time.
        getFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /** Forgets the logged-in user that the other screens read from the "login" preferences. */
    public static void logout(Context context) {
        // clear removes every key in "login", not just the user id. apply writes in the
        // background.
        context.getSharedPreferences("login", MODE_PRIVATE).edit().clear().apply();
        GoogleSignIn.signOut(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search, add, login and help open new activities over this one. Every other known item
        // except logout swaps the fragment in place. Unknown ids go to the superclass.
        switch (item.getItemId()) {
            case R.id.nav_latest:
                show(new LatestProperty());
                return true;
            case R.id.nav_buy:
                show(new BuyProperties());
                return true;
            case R.id.nav_rent:
                show(new RentProperties());
                return true;
            case R.id.nav_wanted:
                show(new WantedProperties());
                return true;
            case R.id.nav_plots:
                show(new Plots());
                return true;
            case R.id.nav_projects:
                show(new ProjectProperties());
                return true;
            case R.id.nav_saved:
                show(new SavedProperties());
                return true;
            case R.id.nav_agencies:
                show(new Ventures());
                return true;
            case R.id.nav_search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            case R.id.nav_find:
                show(new VentureProfile_fragment());
                return true;
            case R.id.nav_my_properties:
                show(new MyProperties());
                return true;
            case R.id.nav_add:
                startActivity(new Intent(this, DashboardActivity.class));
                return true;
            case R.id.nav_login:
                startActivity(new Intent(this, LoginActivity.class));
                return true;
            case R.id.nav_logout:
                // The fragment on screen is not reloaded, so it keeps what it showed until it
                // loads again.
                logout(this);
                return true;
            case R.id.nav_help:
                startActivity(new Intent(this, SearchById.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
