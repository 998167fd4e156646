/* Stand-in for PermissionsWrapper's callback: all granted, or the first one denied. */
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
