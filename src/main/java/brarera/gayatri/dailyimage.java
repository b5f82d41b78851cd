package brarera.gayatri;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Calendar;

import app.resources.R;

/**
 * Shows one of the 18 background images, picked by the day of the year.
 */
public class dailyimage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailyimage);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int image = getResources().getIdentifier("background" + (day % 18 + 1), "drawable", getPackageName());
        ((ImageView) findViewById(R.id.dailyImage)).setImageResource(image);
    }
}
