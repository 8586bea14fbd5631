/*
 * Describes a signal list request task that takes signals, a callback, a market id and field
 * selections by slot or name. It can also show an empty state and report whether it holds data.
 */
package app.mypage.request;

import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.RequestTask;

import java.util.List;

public interface SignalListView extends RequestTask {

    void setSignals(List<Signal> t);

    void setCallback(SignalListCallback callback);

    void showEmpty();

    void setMarketId(String currentMarketId);

    void addField(String field);

    void setField(int i, String value);

    void setFieldCount(int lastIndex);

    boolean hasData();
}
