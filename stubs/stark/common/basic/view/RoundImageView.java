// Stand-in for the stark base library's RoundImageView: a plain ImageView for layouts.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

/**
 * A ImageView under the name the layouts use.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
