package brarera.gayatri;

import app.resources.R;

/**
 * Shows the mantra's full text in Latin letters, as hindilyrics does in Devanagari.
 */
public class englishlyrics extends hindilyrics {
    public englishlyrics() {
        lineIds = new int[] {R.string.english_line_one, R.string.english_line_two, R.string.english_line_three,
                R.string.english_line_four};
    }
}
