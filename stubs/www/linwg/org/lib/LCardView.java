// Stand-in for the LCardView library (not served): a plain frame in place of its shadowed card.
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {
    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
