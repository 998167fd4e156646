/*
 * Entry screen of the intro. If PrefManager reports the intro was already seen, it forwards at
 * once to GeneralSplash. Otherwise it shows a four-page ViewPager (SecondFrag, ThirdFrag,
 * FourthFrag, FifthFrag) with next and previous buttons and a dot indicator. The buttons move
 * currentPage, and onPageSelected overwrites it, so swipes and button presses stay in step. The
 * last page hides the next button, which leaves FifthFrag's own button to end the intro.
 */
package welvenor.rightdeed.intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import welvenor.rightdeed.R;

public class WelcomeActivity extends FragmentActivity {


    private ViewPagerIndicator viewPagerIndicator;
    ViewPager viewPager;
    Button nextButton;
    Button prevButton;
    /**
     * Index of the visible page, from 0 to 3. The buttons change it first and then call
     * setCurrentItem.
     */
    int currentPage=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once the intro has been seen, a start goes straight on to the splash.
        if (!new PrefManager(this).isFirstTimeLaunch()) {
            startActivity(new Intent(this, GeneralSplash.class));
            finish();
            // Returning here matters: otherwise setContentView and the view lookups would run on
            // an activity that is already finishing.
            return;
        }

        setContentView(R.layout.welcome_activity);


        nextButton = findViewById(R.id.nextButton);
        prevButton= findViewById(R.id.previousButton);
        // Page 0 has no earlier page, so the previous button starts hidden.
        prevButton.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyPagerAdapter(this, getSupportFragmentManager()));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound is getCount()-1 = 3. For example, on page 2 a press pre-increments
                // currentPage to 3 and shows FifthFrag, while on page 3 a press does nothing.
                if (currentPage < 3) {
                    viewPager.setCurrentItem(++currentPage, true);
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, on page 1 a press pre-decrements currentPage to 0, while on page 0
                // a press is ignored.
                if (currentPage != 0) {
                    viewPager.setCurrentItem(--currentPage, true);
                }
            }
        });


        viewPagerIndicator = findViewById(R.id.viewPagerCountDots);

        // The same listener also goes to the indicator. onPageSelected only assigns currentPage
        // and visibility, so a repeat call for the same page leaves the same state.
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPagerIndicator.setupWithViewPager(viewPager);
        viewPagerIndicator.addOnPageChangeListener(onPageChangeListener);

    }


    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private WelcomeActivity activity;

        public MyPagerAdapter(WelcomeActivity activity, FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            // Must match the bounds the buttons assume (currentPage < 3) and the four positions
            // handled in onPageSelected.
            return 4;
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return SecondFrag.newInstance("SecondFragment, Instance 1");
                case 1:
                    return ThirdFrag.newInstance("Third, Instance 1");
                case 2:
                    return FourthFrag.newInstance("Fourth, Instance 1");
                case 3:
                    return FifthFrag.newInstance("Fifth, Instance 1");
                // Any position outside 0..3 falls back to FifthFrag.
                default:
                    return FifthFrag.newInstance("Fifth, Instance 1");
            }
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Each branch sets only the buttons it names. For example, position 2 leaves the
            // previous button as it was, which is visible after passing position 1.
            currentPage = position;
            if (position == 0) {
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.GONE);

            }
            if (position == 2) {
                nextButton.setVisibility(View.VISIBLE);
            }
            if (position == 1) {
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
            }
            if (position == 3) {
                // On the last page only FifthFrag's button moves on, so next is hidden while
                // previous stays as it was.
                nextButton.setVisibility(View.GONE);
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
