package edk.bestf.apestory;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    WebFragment gameFragment;

    @Override
    public void onBackPressed() {
        // While the fragment is shown, back is handled by its goBack. Otherwise the default back
        // behavior applies.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == gameFragment) {
            gameFragment.goBack();
        }else{
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        gameFragment = new WebFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, gameFragment)
                .commit();

    }
}
