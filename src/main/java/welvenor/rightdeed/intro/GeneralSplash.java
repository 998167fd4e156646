/*
 * Splash screen built on the AwesomeSplash library. initSplash configures a circular reveal on the
 * dark primary colour, then the logo and title animations. When the library calls
 * animationsFinished, the screen opens MainActivity with a fade transition and closes itself.
 * WelcomeActivity starts it on launches after the intro has been seen, and FifthFrag starts it at
 * the end of the intro.
 */
package welvenor.rightdeed.intro;

import android.app.ActivityOptions;
import android.content.Intent;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

import welvenor.rightdeed.MainActivity;
import welvenor.rightdeed.R;

public class GeneralSplash extends AwesomeSplash {


    @Override
    public void initSplash(ConfigSplash configSplash) {

        //Customize Circular Reveal
        configSplash.setBackgroundColor(R.color.colorPrimaryDark);
        configSplash.setAnimCircularRevealDuration(900); //int ms
        // Reveal origin flags are passed to the library as given; together with the 900 ms
        // duration they shape where and how long the reveal runs.
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);

        //Customize Logo
        configSplash.setLogoSplash(R.drawable.asy);
        configSplash.setAnimLogoSplashDuration(1000); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.RollIn);


        //Customize Title
        configSplash.setTitleSplash("Right Deed");
        configSplash.setTitleTextColor(R.color.colorWhite);
        configSplash.setTitleTextSize(46f); //float value
        configSplash.setAnimTitleDuration(800);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);
        configSplash.setTitleFont("fonts/Sacramento-Regular.ttf"); //font located in assets/fonts/

    }

    @Override
    public void animationsFinished() {
        // The fade animation resources travel in the options bundle given to startActivity.
        // Calling finish afterwards keeps back from MainActivity from showing the splash again.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplication(), R.anim.fadein, R.anim.fadeout);
        Intent startMain = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(startMain, options.toBundle());
        finish();
    }
}
