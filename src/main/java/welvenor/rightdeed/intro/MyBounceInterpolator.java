/*
 * Interpolator producing a cosine bounce that decays toward 1.
 */
package welvenor.rightdeed.intro;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator{
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 this gives -1·1·1+1 = 0. As time grows, e^(-time/amplitude) shrinks, so the
        // output swings around 1 with shrinking swings.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
