// Stand-in for the stark base library's StkTextView: a plain TextView for layouts.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * A TextView under the name the layouts use.
 */
public class StkTextView extends TextView {

    public StkTextView(Context context) {
        super(context);
    }

    public StkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
