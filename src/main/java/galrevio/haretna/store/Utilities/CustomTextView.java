/*
 * A bare subclass of AppCompatTextView that adds no behaviour. It declares only the two-argument
 * constructor that layout inflation calls, so it can be used by name in XML.
 */
package galrevio.haretna.store.Utilities;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view of the fields that are picked by a tap (sections, colours, sizes, location)
 * rather than typed. Bindings set its text, click listener and error; everything it does is
 * TextView's own.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
