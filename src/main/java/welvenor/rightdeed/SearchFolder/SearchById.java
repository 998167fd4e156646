/*
 * Shows the AboutLibraries screen with a light theme and a dark toolbar. The screen lists the app
 * name and version, a help description, and the auto-detected libraries with their licenses.
 */
package welvenor.rightdeed.SearchFolder;

import android.os.Bundle;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import welvenor.rightdeed.R;

public class SearchById extends LibsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The built intent replaces the launching one before super.onCreate, because LibsActivity
        // reads its settings from the intent during creation.
        setIntent(new LibsBuilder()
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withActivityTitle(getResources().getString(R.string.nav_help))
                .withAboutIconShown(true)
                .withAboutDescription(getResources().getString(R.string.need_help))
                .withAboutVersionShown(true)
                .withAboutAppName(getResources().getString(R.string.app_name))
                .withAutoDetect(true)
                .withLicenseShown(true)
                .intent(this));
        super.onCreate(savedInstanceState);
    }
}
