/*
 * Stand-in for appcompat's AppCompatActivity (the support library is not served here): a plain
 * Activity, which is all Launcher uses of it.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Plain Activity here; appcompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
