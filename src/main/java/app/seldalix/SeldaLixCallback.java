/*
 * Callback contract through which seldalix results reach a view: either a result code with its
 * snapshot, or a signal to clear what is shown.
 */
package app.seldalix;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface SeldaLixCallback {

	public void onResult(RequestResult result, SeldaLixSnapshot depth);

	public void onEmpty();
}
