/*
 * A SwipeRefreshLayout that adds no behavior and offers only the context-and-attributes
 * constructor that layout inflation uses.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
