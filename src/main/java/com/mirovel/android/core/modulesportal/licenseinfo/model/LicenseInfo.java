/*
 * Holds one license entry: labels, level codes, start and end dates with their display strings, a
 * sort order, a status and a button kind, all exposed through read-only getters. Instances come
 * from the full constructor or from the no-arg constructor. LicenseInfo$$Parcelable uses the
 * no-arg constructor and then assigns the protected fields directly, so renaming a field means
 * changing that class too.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

import com.mirovel.android.core.utilities.date.FDate;

public class LicenseInfo {


    /* =======================================
     * Protected fields
     * =======================================
     */

    protected String licenceLevel = "";
    /**
     * String fields start as "" so the getters return empty text rather than null, unless the full
     * constructor passes null.
     */
    protected String licenseLevelLabel = "";

    protected String level = "";
    protected String levelLabel = "";
    protected int order = 0;
    protected String startDateDisplay = "";
    protected String endDateDisplay = "";

    /**
     * Status, button and both dates stay null unless the full constructor sets them.
     */
    protected LicenseInfoStatus status;
    protected LicenseInfoButton button;

    protected FDate startDate;
    protected FDate endDate;


    /* =======================================
     * Getters
     * =======================================
     */


    public LicenseInfoButton getButton() {
        return button;
    }

    public FDate getEndDate() {
        return endDate;
    }


    public String getEndDateDisplay() {
        return endDateDisplay;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelLabel() {
        return levelLabel;
    }


    public String getLicenceLevel() {
        return licenceLevel;
    }

    /**
     * Returns levelLabel under a second name; getLicenseName likewise returns licenseLevelLabel.
     */
    public String getLicenseGroupName(){
        return getLevelLabel();
    }


    public String getLicenseLevelLabel() {
        return licenseLevelLabel;
    }

    public String getLicenseName(){
        return getLicenseLevelLabel();
    }

    public int getOrder() {
        return order;
    }


    public FDate getStartDate() {
        return startDate;
    }


    public String getStartDateDisplay() {
        return startDateDisplay;
    }


    public LicenseInfoStatus getStatus() {
        return status;
    }

    public LicenseInfo() {
    }

    /**
     * Copies each argument as given with no null checks, so null strings passed here replace the
     * "" defaults.
     */
    public LicenseInfo(String licenceLevel, String licenseLevelLabel, String level,
                       String levelLabel, int order, String startDateDisplay, String endDateDisplay,
                       LicenseInfoStatus status, LicenseInfoButton button,
                       FDate startDate, FDate endDate) {
        this.licenceLevel = licenceLevel;
        this.licenseLevelLabel = licenseLevelLabel;
        this.level = level;
        this.levelLabel = levelLabel;
        this.order = order;
        this.startDateDisplay = startDateDisplay;
        this.endDateDisplay = endDateDisplay;
        this.status = status;
        this.button = button;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
