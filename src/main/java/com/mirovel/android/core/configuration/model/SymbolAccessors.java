/*
 * Static get and set methods that read and write the fields of a passed-in Symbol directly, one
 * getter and one setter per field. No method checks, converts or copies anything. The Symbol
 * argument is the only state they touch, so a getter returns whatever was last stored in that
 * field, null included. Because each method reaches a field by name, Symbol's fields must stay
 * visible to this package; making one private stops this class from compiling.
 */
package com.mirovel.android.core.configuration.model;

/**
 * Symbol objesindeki alanlara erişmek için kullanılan sınıf.
 */
public class SymbolAccessors {

	/**
	 * Dereferences s without a check, so passing null throws NullPointerException; every method in
	 * this class behaves the same way.
	 */
	public static String getBoard(Symbol s) {
		return s.board;
	}

	public static String getCloudCode(Symbol s) {
		return s.cloudCode;
	}

	public static String getCode(Symbol s) {
		return s.code;
	}

	public static String getContinuousCode(Symbol s) {
		return s.continuousCode;
	}

	public static String getDescription(Symbol s) {
		return s.description;
	}

	/**
	 * Returns the boxed Integer as stored, so the result may be null; unboxing it straight into an
	 * int would then throw NullPointerException.
	 */
	public static Integer getDigitCount(Symbol s) {
		return s.digitCount;
	}

	public static String getDisplayCode(Symbol s) {
		return s.displayCode;
	}

	public static String getDisplayDesc(Symbol s) {
		return s.displayDesc;
	}

	public static String getFcmNewsAlarmCode(Symbol s) {
		return s.fcmNewsAlarmCode;
	}

	public static String getGroupId(Symbol s) {
		return s.groupId;
	}

	public static String getHistoricalCode(Symbol s) {
		return s.historicalCode;
	}

	public static String getIssuer(Symbol s) {
		return s.issuer;
	}

	public static String getMobileCode(Symbol s) {
		return s.mobileCode;
	}

	public static String getNewsAlarmCode(Symbol s) {
		return s.newsAlarmCode;
	}

	public static String getPriceAlarmCode(Symbol s) {
		return s.priceAlarmCode;
	}

	public static String getPutOrCall(Symbol s) {
		return s.putOrCall;
	}

	public static String getRiskLevel(Symbol s) {
		return s.riskLevel;
	}

	public static String getSearchCode(Symbol s) {
		return s.searchCode;
	}

	public static String getSearchDescription(Symbol s) {
		return s.searchDescription;
	}

	public static String getSearchDisplayCode(Symbol s) {
		return s.searchDisplayCode;
	}

	public static String getSearchDisplayDescription(Symbol s) {
		return s.searchDisplayDescription;
	}

	public static String getSearchMarketId(Symbol s) {
		return s.searchMarketId;
	}

	public static String getSerialCode(Symbol s) {
		return s.serialCode;
	}

	/**
	 * The percentage is held as text, so any numeric parsing is up to the caller; nothing here
	 * checks the format.
	 */
	public static String getSymbolDailyDifferencePercentage(Symbol s) {
		return s.symbolDailyDifferencePercentage;
	}

	public static String getSymbolLastPrice(Symbol s) {
		return s.symbolLastPrice;
	}

	public static String getUnderlyingSecurity(Symbol s) {
		return s.underlyingSecurity;
	}

	/**
	 * Setters overwrite the field with the given value as is, null or empty included. The Symbol
	 * is changed in place, so every holder of the same instance sees the new value.
	 */
	public static void setBoard(Symbol s, String board) {
		s.board = board;
	}

	public static void setCloudCode(Symbol s, String cloudCode) {
		s.cloudCode = cloudCode;
	}

	public static void setCode(Symbol s, String code) {
		s.code = code;
	}

	public static void setContinuousCode(Symbol s, String continuousCode) {
		s.continuousCode = continuousCode;
	}

	public static void setDescription(Symbol s, String description) {
		s.description = description;
	}

	/**
	 * Accepts null, which getDigitCount then hands back unchanged to later readers.
	 */
	public static void setDigitCount(Symbol s, Integer digitCount) {
		s.digitCount = digitCount;
	}

	public static void setDisplayCode(Symbol s, String displayCode) {
		s.displayCode = displayCode;
	}

	public static void setDisplayDesc(Symbol s, String displayDesc) {
		s.displayDesc = displayDesc;
	}

	public static void setFcmNewsAlarmCode(Symbol s, String fcmNewsAlarmCode) {
		s.fcmNewsAlarmCode = fcmNewsAlarmCode;
	}

	public static void setGroupId(Symbol s, String groupId) {
		s.groupId = groupId;
	}

	public static void setHistoricalCode(Symbol s, String historicalCode) {
		s.historicalCode = historicalCode;
	}

	public static void setIssuer(Symbol s, String issuer) {
		s.issuer = issuer;
	}

	public static void setMobileCode(Symbol s, String mobileCode) {
		s.mobileCode = mobileCode;
	}

	public static void setNewsAlarmCode(Symbol s, String newsAlarmCode) {
		s.newsAlarmCode = newsAlarmCode;
	}

	public static void setPriceAlarmCode(Symbol s, String priceAlarmCode) {
		s.priceAlarmCode = priceAlarmCode;
	}

	public static void setPutOrCall(Symbol s, String putOrCall) {
		s.putOrCall = putOrCall;
	}

	public static void setRiskLevel(Symbol s, String riskLevel) {
		s.riskLevel = riskLevel;
	}

	public static void setSearchCode(Symbol s, String searchCode) {
		s.searchCode = searchCode;
	}

	public static void setSearchDescription(Symbol s, String searchDescription) {
		s.searchDescription = searchDescription;
	}

	public static void setSearchDisplayCode(Symbol s, String searchDisplayCode) {
		s.searchDisplayCode = searchDisplayCode;
	}

	public static void setSearchDisplayDescription(Symbol s,
			String searchDisplayDescription) {
		s.searchDisplayDescription = searchDisplayDescription;
	}

	public static void setSearchMarketId(Symbol s, String searchMarketId) {
		s.searchMarketId = searchMarketId;
	}

	public static void setSerialCode(Symbol s, String serialCode) {
		s.serialCode = serialCode;
	}

	public static void setSymbolDailyDifferencePercentage(Symbol s,
			String symbolDailyDifferencePercentage) {
		s.symbolDailyDifferencePercentage = symbolDailyDifferencePercentage;
	}

	/**
	 * Stores the price text without validation, so a non-numeric string is kept exactly as given.
	 */
	public static void setSymbolLastPrice(Symbol s, String symbolLastPrice) {
		s.symbolLastPrice = symbolLastPrice;
	}

	public static void setUnderlyingSecurity(Symbol s,
			String underlyingSecurity) {
		s.underlyingSecurity = underlyingSecurity;
	}
}
