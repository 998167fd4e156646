/* Stand-in for AwesomeSplash: shows the configured colour, logo and title (in its font), animates
 * them with the served AndroidViewAnimations, then calls animationsFinished. */
package com.viksaa.sssplash.lib.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigSplash config = new ConfigSplash();
        initSplash(config);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getResources().getColor(config.getBackgroundColor()));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(getResources().getColor(config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        if (config.getTitleFont() != null) {
            title.setTypeface(Typeface.createFromAsset(getAssets(), config.getTitleFont()));
        }
        root.addView(logo);
        root.addView(title);
        setContentView(root);

        YoYo.with(config.getLogoTechnique()).duration(config.getLogoDuration()).playOn(logo);
        YoYo.with(config.getTitleTechnique()).duration(config.getTitleDuration()).playOn(title);
        root.postDelayed(this::animationsFinished, config.getTotalDuration());
    }
}
