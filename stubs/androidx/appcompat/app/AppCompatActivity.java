// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves as a jar:
// a plain framework Activity, since everything the app calls on it is Activity's.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
