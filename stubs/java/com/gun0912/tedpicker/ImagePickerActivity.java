/* Stand-in for TedPicker's ImagePickerActivity: lists the pictures in the device's Pictures
 * folder; the ones tapped are handed back as file uris under "image_uris" when Done is pressed. */
package com.gun0912.tedpicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ArrayList<Uri> picked = new ArrayList<>();
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (pictures != null) {
            for (File picture : pictures) {
                CheckBox row = new CheckBox(this);
                row.setText(picture.getName());
                row.setOnCheckedChangeListener((box, checked) -> {
                    if (checked) {
                        picked.add(Uri.fromFile(picture));
                    } else {
                        picked.remove(Uri.fromFile(picture));
                    }
                });
                root.addView(row);
            }
        }
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", picked));
            finish();
        });
        root.addView(done);
        setContentView(root);
    }
}
