package brarera.gayatri;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.resources.R;

/**
 * Shows the mantra's full text in Hindi. It sets no result, so MainActivity gets RESULT_CANCELED.
 */
public class hindilyrics extends Activity {
    int[] lineIds = {R.string.hindi_line_one, R.string.hindi_line_two, R.string.hindi_line_three,
            R.string.hindi_line_four};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyrics);
        StringBuilder text = new StringBuilder();
        for (int lineId : lineIds) {
            text.append(getString(lineId)).append('\n');
        }
        ((TextView) findViewById(R.id.lyrics)).setText(text);
    }
}
