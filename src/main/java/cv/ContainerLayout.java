package cv;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The full-size container that a screen activity's history puts its screen views into.
 */
public class ContainerLayout extends FrameLayout {

    public ContainerLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
