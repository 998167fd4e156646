package welvenor.rightdeed.AddProperty;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welvenor.rightdeed.R;

/**
 * The add-property form: its three steps in a pager. The steps are support fragments, so the
 * pager keeps them in the activity's support fragment manager.
 */
public class AddForm extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_form, container, false);
        ViewPager pager = view.findViewById(R.id.add_form_pager);
        pager.setAdapter(new FragmentPagerAdapter(((AppCompatActivity) getActivity()).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return position == 0 ? new FirstForm() : position == 1 ? new SecondForm() : new ThirdForm();
            }
        });
        FormPropertyPager.pager = pager;
        return view;
    }
}
