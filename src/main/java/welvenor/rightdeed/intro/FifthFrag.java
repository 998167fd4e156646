/*
 * Last intro page, where one button either asks for the runtime permission set or leaves the
 * intro. On API 23 and above, permissionState starts at 0, so a click runs permissionsFunc. There,
 * a grant ends the intro through launchHomeScreen and a denial only restyles the button. Below API
 * 23 the button already reads "Get Started" and permissionState is 1, so clicks go straight to
 * launchHomeScreen. That method clears the first-launch flag in PrefManager and opens
 * GeneralSplash.
 */
package welvenor.rightdeed.intro;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import welvenor.rightdeed.R;

public class FifthFrag  extends Fragment {

    Button permissionButton;

    /**
     * Zero means a click must request permissions first, and any other value sends the click
     * straight to launchHomeScreen; only the pre-23 branch of onCreateView raises it.
     */
    int permissionState=0;

    Boolean proceed=false;


    private PrefManager prefManager;

    /**
     * Clearing the flag first makes WelcomeActivity skip the intro on later starts. prefManager is
     * only set in onCreateView, so this needs the view to have been created. The host activity is
     * finished so that back does not return to the intro.
     */
    final void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        Intent intent = new Intent(getActivity(), GeneralSplash.class);
        getActivity().finish();

        startActivity(intent);
    }


    /**
     * Stores the given text under the key "msg" in the arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static FifthFrag newInstance(String text) {

        FifthFrag f = new FifthFrag();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }



    /**
     * Asks for storage, phone call, location, camera and network-state permissions in one batch
     * through the wrapper library. The library is given the rationale text and may send the user
     * to settings. Its result arrives later through the callback below.
     */
    final void permissionsFunc(){
        new PermissionWrapper.Builder(getActivity())
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.ACCESS_NETWORK_STATE})
                .addPermissionRationale("This App need permissions to proceed. Kindly click here to grant permissions.")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {

                    @Override
                    public void onDenied(String s) {
                        // The button keeps its click listener and permissionState stays 0, so
                        // after a denial a further press runs the request again.
                        proceed=false;
                        permissionButton.setBackground(getResources().getDrawable(R.drawable.button_states_disabled_currentpage));
                        permissionButton.setTextColor(getResources().getColor(R.color.colorWhite));
                    }

                    @Override
                    public void onGrant() {
                        // A grant ends the intro at once, so permissionState is left unchanged.
                        permissionButton.setText("Get Started");
                        proceed=true;
                        launchHomeScreen();
                    }
                }).build()
                .request();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fifth, container, false);
        permissionButton = view.findViewById(R.id.permissionButton);
        prefManager = new PrefManager(getActivity());

        // Runtime permission requests only exist from API 23. Below that, the state is bumped to 1
        // so the request step is skipped.
        if(Build.VERSION.SDK_INT>=23){
            permissionButton.setText("Grant Permissions.");

        }else{
            permissionButton.setText("Get Started");
            proceed=true;
            permissionState++;
        }

        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, on API 23 or later the first press sees 0 and requests permissions,
                // while on an older device the press sees 1 and launches directly.
                if(permissionState==0) {
                    permissionsFunc();
                }
                else{
                    launchHomeScreen();
                }
            }
        });

        return view;
    }


}
