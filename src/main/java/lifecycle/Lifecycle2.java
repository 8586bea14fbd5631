/*
 * Callbacks for resume, pause and destroy, plus saving and restoring state through a Bundle.
 */
package lifecycle;

import android.content.Context;
import android.os.Bundle;

public interface Lifecycle2 {

    void onResume();

    void restore(Context context, Bundle savedState);

    Bundle saveState();

    void onPause();

    void onDestroy();
}
