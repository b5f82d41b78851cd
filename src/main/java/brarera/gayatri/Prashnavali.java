/*
 * Displays the prashnavali layout as a screen of its own, adding no state or behaviour.
 */
package brarera.gayatri;

import android.app.Activity;
import android.os.Bundle;

import app.resources.R;

public class Prashnavali extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prashnavali);
    }
}
