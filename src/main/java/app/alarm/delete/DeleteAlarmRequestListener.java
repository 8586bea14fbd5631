package app.alarm.delete;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface DeleteAlarmRequestListener {

    void onFailure(RequestStartEvent event);

	void onSuccess(RequestResponse response, String body);

	void onError(RequestResponse response);

	void onComplete();
}
