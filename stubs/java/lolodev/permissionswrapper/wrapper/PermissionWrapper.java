/* Stand-in for PermissionsWrapper: asks for runtime permissions through a small activity of its
 * own and reports the answer; permissions already held are granted at once. */
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {
    static PermissionWrapper pending;

    private final Builder builder;

    private PermissionWrapper(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        String denied = firstDenied(builder.context);
        if (denied == null) {
            builder.callBack.onGrant();
            return;
        }
        pending = this;
        builder.context.startActivity(new Intent(builder.context, RequestActivity.class));
    }

    String firstDenied(Context context) {
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }

    /** The activity that holds the system's permission request. */
    public static class RequestActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Builder builder = pending.builder;
            if (builder.rationale != null) {
                for (String permission : builder.permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        Toast.makeText(this, builder.rationale, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
            }
            ActivityCompat.requestPermissions(this, builder.permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionWrapper wrapper = pending;
            pending = null;
            finish();
            String denied = wrapper.firstDenied(this);
            if (denied == null) {
                wrapper.builder.callBack.onGrant();
            } else {
                wrapper.builder.callBack.onDenied(denied);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String rationale;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
