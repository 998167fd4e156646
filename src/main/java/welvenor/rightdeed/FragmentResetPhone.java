/*
 * Shows the phone password-reset layout with no logic of its own; onCreateView only inflates
 * fragment_reset_password_phone with a null parent and returns it.
 */
package welvenor.rightdeed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentResetPhone extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reset_password_phone, null);
    }
}
