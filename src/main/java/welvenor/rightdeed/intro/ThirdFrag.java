/*
 * Second intro page, which only inflates the "three" layout. newInstance stores the given text
 * under "msg" in the fragment arguments.
 */
package welvenor.rightdeed.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welvenor.rightdeed.R;

public class ThirdFrag extends Fragment {

    public static ThirdFrag newInstance(String text) {


        ThirdFrag f = new ThirdFrag();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the returned view itself.
        View view = inflater.inflate(R.layout.three, container, false);



        return view;
    }

}
