package welvenor.rightdeed.AddProperty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import welvenor.rightdeed.R;
import welvenor.rightdeed.TinyDB;

/**
 * Step 1 of adding a property: title, price, description, beds and baths, kept for the upload.
 * Its features button lays the features screen over the form.
 */
public class FirstForm extends Fragment {
    // Read by SecondForm.hideSpinner.
    public static boolean flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.first_form, container, false);
        final TinyDB tinyDb = new TinyDB(getActivity());
        final int[] fields = {R.id.form_title_input, R.id.form_price_input, R.id.form_description_input,
                R.id.form_bed_input, R.id.form_bath_input};
        final String[] keys = {"form_title", "form_price", "form_description", "form_bed", "form_bath"};
        view.findViewById(R.id.first_form_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < fields.length; i++) {
                    tinyDb.putString(keys[i], ((EditText) view.findViewById(fields[i])).getText().toString());
                }
                FormPropertyPager.next(1);
            }
        });
        view.findViewById(R.id.first_form_features).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer, new FeaturesFragment(), "features")
                        .addToBackStack("features")
                        .commit();
            }
        });
        return view;
    }
}
