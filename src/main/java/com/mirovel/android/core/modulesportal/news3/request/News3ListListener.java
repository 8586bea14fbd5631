package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

/**
 * Gets every list result, errors included, as the store's full current list plus hasMore; type
 * tells whether INITIAL, PREVIOUS or REFRESH produced it.
 */
public interface News3ListListener {

	void onResponse(RequestResponse requestResponse, News3ListRequestType type,
					List<News3Entity> entities, boolean hasMore);

	void onRequestStart(RequestStartEvent event, News3ListRequestType type);

}
