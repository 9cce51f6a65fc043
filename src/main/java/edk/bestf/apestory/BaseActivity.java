/*
 * Shows a WebFragment in the container and sends back presses to its goBack while that fragment is
 * displayed; otherwise the default back handling runs.
 */
package edk.bestf.apestory;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    WebFragment webFragment;

    @Override
    public void onBackPressed() {
        // This is an identity check, so only the instance created in onCreate counts.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == webFragment) {
            webFragment.goBack();
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        webFragment = new WebFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, webFragment)
                .commit();

    }
}
