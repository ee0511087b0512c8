/*
 * Loads the native "bundle" library, builds the path of bundle.dat in the public Downloads
 * directory, and passes that path to the native work method once write access to external storage
 * is granted, either at start-up or after the user answers the permission request. The result of
 * work is only logged. A button separately reads the same file through Reader and shows its text
 * in a toast, so both paths rely on path being set in onCreate.
 */
package telrotro.authenticator;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    static {
        // The static initializer runs when the class loads, so native work is bound before any
        // instance calls it.
        System.loadLibrary("bundle");
    }

    /**
     * Request code that ties the permission request to its result callback.
     */
    private static final int WRITE_CODE = 1000;
    private String name = "bundle.dat";
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The trailing slash lets path be joined directly with name.
        path = file.getAbsolutePath() + "/";

        // execute runs now only if permission is already held; otherwise it waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            execute();
        else requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_CODE);

        Button btnB = (Button) findViewById(R.id.btn);
        btnB.setOnClickListener((View view) -> {

            Reader reader = new Reader(this);
            String text = reader.read(path, name);
            // Each click opens a Reader, does a single read and closes it.
            reader.close();

            Toast.makeText(MainActivity.this, text, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_CODE:
                // An empty grantResults array, as when the request is cancelled, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(MainActivity.this, "Thank you", Toast.LENGTH_SHORT).show();
                    execute();
                } else
                    Toast.makeText(MainActivity.this, "Write permissions please :(", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void callMeMaybe() {
        Toast.makeText(this, "Hello, C!", Toast.LENGTH_LONG).show();
    }

    private void execute() {
        String res = work(path + name, "");
        Log.d("[+]", res);
    }

    // Implemented in the native "bundle" library.
    public native String work(String filePath, String password);
}
