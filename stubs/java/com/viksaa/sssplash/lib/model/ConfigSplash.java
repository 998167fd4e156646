/* Stand-in for AwesomeSplash's ConfigSplash: what the splash shows and for how long. */
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

public class ConfigSplash {
    int backgroundColor;
    int revealDuration;
    int revealFlagX;
    int revealFlagY;
    int logoSplash;
    int logoDuration;
    Techniques logoTechnique;
    String titleSplash;
    int titleTextColor;
    float titleTextSize;
    int titleDuration;
    Techniques titleTechnique;
    String titleFont;

    public void setBackgroundColor(int colorRes) { backgroundColor = colorRes; }
    public void setAnimCircularRevealDuration(int ms) { revealDuration = ms; }
    public void setRevealFlagX(int flag) { revealFlagX = flag; }
    public void setRevealFlagY(int flag) { revealFlagY = flag; }
    public void setLogoSplash(int drawableRes) { logoSplash = drawableRes; }
    public void setAnimLogoSplashDuration(int ms) { logoDuration = ms; }
    public void setAnimLogoSplashTechnique(Techniques technique) { logoTechnique = technique; }
    public void setTitleSplash(String title) { titleSplash = title; }
    public void setTitleTextColor(int colorRes) { titleTextColor = colorRes; }
    public void setTitleTextSize(float size) { titleTextSize = size; }
    public void setAnimTitleDuration(int ms) { titleDuration = ms; }
    public void setAnimTitleTechnique(Techniques technique) { titleTechnique = technique; }
    public void setTitleFont(String assetPath) { titleFont = assetPath; }

    public int getBackgroundColor() { return backgroundColor; }
    public int getLogoSplash() { return logoSplash; }
    public String getTitleSplash() { return titleSplash; }
    public int getTitleTextColor() { return titleTextColor; }
    public float getTitleTextSize() { return titleTextSize; }
    public String getTitleFont() { return titleFont; }
    public Techniques getLogoTechnique() { return logoTechnique; }
    public Techniques getTitleTechnique() { return titleTechnique; }
    public int getLogoDuration() { return logoDuration; }
    public int getTitleDuration() { return titleDuration; }

    /** The reveal, then the logo, then the title. */
    public int getTotalDuration() { return revealDuration + logoDuration + titleDuration; }
}
