/*
 * Basic description of a trader, holding an id, a name, icon URLs and web login settings,
 * converted to and from JSON. createFromJSON parses the object and then, only when isUsingCache is
 * true and the session is debuggable, may replace id and webLoginUrl with debug values from the
 * market service. fromJSON derives webLoginKey and isWebLogin from other keys. toJSON writes
 * webLoginKey but not isWebLogin, so a round trip recomputes the flag from webLoginURL.
 */
package com.mirovel.android.core.configuration.trademodel;

import org.json.JSONException;
import org.json.JSONObject;

import core.CoreSdk;
import d.a.a.a.y.json.JsonObjectConvertible;
import d.a.a.a.y.text.StringUtils;

public class TraderDefinitionBasic implements JsonObjectConvertible {
	/**
	 * Shared empty instance that isEmpty recognises by identity; all of its strings are empty.
	 */
	public static TraderDefinitionBasic EMPTY = new TraderDefinitionBasic();

	protected String id;
	protected String name;
	protected String iconURL;
	protected String listIconURL;
	protected boolean isWebLogin;
	protected String webLoginUrl;
	protected String webLoginKey;

	protected TraderDefinitionBasic() {
		id = "";
		name = "";
		iconURL = "";
		listIconURL = "";
		isWebLogin = false;
		webLoginUrl = "";
		webLoginKey = "";
	}

	/**
	 * Leaves webLoginKey null, unlike the no-argument constructor, which sets it to an empty
	 * string.
	 */
	protected TraderDefinitionBasic(String id, String name, String iconURL, String listIconURL, boolean isWebLogin,
			String webLoginUrl) {
		this.id = id;
		this.name = name;
		this.iconURL = iconURL;
		this.listIconURL = listIconURL;
		this.isWebLogin = isWebLogin;
		this.webLoginUrl = webLoginUrl;
	}

	public static TraderDefinitionBasic create(String id, String name, String iconURL, String listIconURL,
			boolean isWebLogin, String webLoginUrl) {
		return new TraderDefinitionBasic(id, name, iconURL, listIconURL, isWebLogin, webLoginUrl);
	}

	public static TraderDefinitionBasic createFromJSON(JSONObject jo, boolean isUsingCache) throws JSONException {
		TraderDefinitionBasic traderDefinitionBasic = new TraderDefinitionBasic();
		traderDefinitionBasic.fromJSON(jo);

		// isWebLogin keeps the value computed in fromJSON; it is not recomputed if webLoginUrl is
		// replaced below.
		if (isUsingCache) {
			// override trader id if a link code is present
			if (CoreSdk.getSessionManager().isDebuggable()) {
				String linkCodeFromMarketService = CoreSdk.getMarketService().getDebugFirstBrokerId();

				// The parsed id stays in place unless the debug value passes this check.
				if (!StringUtils.isEmptyOrNullLiteral(linkCodeFromMarketService)) {
					traderDefinitionBasic.id = linkCodeFromMarketService;
				}
			}

			// override trader web login url if one is present
			if (CoreSdk.getSessionManager().isDebuggable()) {
				String webLoginUrlFromMarketService = CoreSdk.getMarketService().getDebugFirstBrokerWebLoginUrl();

				if (!StringUtils.isEmptyOrNullLiteral(webLoginUrlFromMarketService)) {
					traderDefinitionBasic.webLoginUrl = webLoginUrlFromMarketService;
				}
			}
		}

		return traderDefinitionBasic;
	}

	/**
	 * True for null, the EMPTY instance, or a null or zero-length id, so an instance built by
	 * create with an empty id also counts as empty.
	 */
	public static boolean isEmpty(TraderDefinitionBasic traderDefinitionBasic) {
		return traderDefinitionBasic == null || traderDefinitionBasic == TraderDefinitionBasic.EMPTY
				|| traderDefinitionBasic.getId() == null || traderDefinitionBasic.getId().length() == 0;
	}

	@Override
	public void fromJSON(JSONObject jo) throws JSONException {
		// id and desc are required, and getString throws JSONException if either is missing; every
		// other key falls back to an empty string.
		id = jo.getString("id");
		name = jo.getString("desc");
		iconURL = jo.optString("banner", "");
		listIconURL = jo.optString("listIcon", "");
		webLoginUrl = jo.optString("webLoginURL", "");
		// Falls back to id when webLoginKey is absent or empty; for example, {id:"7"} gives
		// webLoginKey "7".
		webLoginKey = StringUtils.isNotEmpty(jo.optString("webLoginKey", "")) ? jo.optString("webLoginKey") : id;
		// Web login is on exactly when webLoginURL is non-empty.
		isWebLogin = webLoginUrl.length() != 0;
	}

	public String getIconURL() {
		return iconURL;
	}

	public String getId() {
		return id;
	}

	public String getListIconURL() {
		return listIconURL;
	}

	public String getName() {
		return name;
	}

	public String getWebLoginKey() {
		return webLoginKey;
	}

	public String getWebLoginUrl() {
		return webLoginUrl;
	}

	public boolean isWebLogin() {
		return isWebLogin;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("id", id);
		ret.put("desc", name);
		ret.put("banner", iconURL);
		ret.put("listIcon", listIconURL);
		// isWebLogin is not written, because fromJSON derives it again from webLoginURL.
		ret.put("webLoginURL", webLoginUrl);
		ret.put("webLoginKey", webLoginKey);
		return ret;
	}

}
