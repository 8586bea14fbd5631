/*
 * Company profile record built from a JSON object by createFromJSON. Missing string keys become
 * empty strings and missing numbers become 0. Dates are parsed with one of two patterns, and
 * semicolon-separated strings are split into board members, partners and shareholders. The
 * protected no-argument constructor and protected fields let CompanyEntity$$Parcelable create an
 * empty instance and fill it directly. Getters return the stored lists themselves.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.date.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CompanyEntity {

    protected String bistCode;
    protected String name;
    protected FDate ipoDate;
    protected FDate establishmentDate;
    protected FDate firstTransactionDate;
    protected String phoneNumber;
    protected String faxNumber;
    protected String address;
    protected String webSite;
    protected String fieldOfActivity;
    protected double registeredCapital;
    protected int numberOfEmployee;
    protected String employeeUnion;
    protected String employerUnion;
    protected String generalManager;
    protected List<String> boardMemberList;
    protected List<PartnerEntity> partnerEntityList;
    protected List<ShareHolderEntity> shareHolderEntityList;

    /**
     * Used by CompanyEntity$$Parcelable.read, which fills the fields directly after creating the
     * empty instance.
     */
    @SuppressWarnings("WeakerAccess")
    protected CompanyEntity() {
        // Hide ctor
    }

    public static CompanyEntity createFromJSON(JSONObject jsonTextData) {
        return new CompanyEntity(jsonTextData);
    }

    public String getAddress() {
        return address;
    }

    public String getBistCode() {
        return bistCode;
    }

    public List<String> getBoardMemberList() {
        return boardMemberList;
    }

    public String getEmployeeUnion() {
        return employeeUnion;
    }

    public String getEmployerUnion() {
        return employerUnion;
    }

    public FDate getEstablishmentDate() {
        return establishmentDate;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getFieldOfActivity() {
        return fieldOfActivity;
    }

    public FDate getFirstTransactionDate() {
        return firstTransactionDate;
    }

    public String getGeneralManager() {
        return generalManager;
    }

    public FDate getIpoDate() {
        return ipoDate;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfEmployee() {
        return numberOfEmployee;
    }

    public List<PartnerEntity> getPartnerEntityList() {
        return partnerEntityList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public double getRegisteredCapital() {
        return registeredCapital;
    }

    public List<ShareHolderEntity> getShareHolderEntityList() {
        return shareHolderEntityList;
    }

    public String getWebSite() {
        return webSite;
    }

    /**
     * Some JSON keys differ from the field names: companyName fills name, phone and fax fill the
     * number fields, and website and shareholders are lower-case. ipoDate and firstTransactionDate
     * use dd.MM.yyyy, while establishmentDate uses dd/MM/yyyy.
     */
    private CompanyEntity(JSONObject jsonTextData) {
        bistCode = jsonTextData.optString("bistCode", "");
        name = jsonTextData.optString("companyName", "");
        ipoDate = DateUtils.parseOrNull(jsonTextData.optString("ipoDate", ""), "dd.MM.yyyy");
        establishmentDate = DateUtils.parseOrNull(jsonTextData.optString("establishmentDate", ""), "dd/MM/yyyy");
        firstTransactionDate = DateUtils.parseOrNull(jsonTextData.optString("firstTransactionDate", ""), "dd.MM.yyyy");
        phoneNumber = jsonTextData.optString("phone", "");
        faxNumber = jsonTextData.optString("fax", "");
        address = jsonTextData.optString("address", "");
        webSite = jsonTextData.optString("website", "");
        fieldOfActivity = jsonTextData.optString("fieldOfActivity", "");
        // Absent numeric keys give 0, so a missing capital cannot be told apart from a real zero.
        registeredCapital = jsonTextData.optDouble("registeredCapital", 0);
        numberOfEmployee = jsonTextData.optInt("numberOfEmployee", 0);
        employeeUnion = jsonTextData.optString("employeeUnion", "");
        employerUnion = jsonTextData.optString("employerUnion", "");
        generalManager = jsonTextData.optString("generalManager", "");
        // After this constructor all three lists are non-null and possibly empty. Only parcel
        // reading can set them to null.
        boardMemberList = new ArrayList<>();
        String boardMembers = jsonTextData.optString("boardMembers", "");
        // "A;B" gives ["A","B"], "A" gives ["A"], and "" gives an empty list. split drops trailing
        // empty parts, so "A;B;" also gives ["A","B"], while ";A" keeps a leading "".
        if (boardMembers.length() > 0 && boardMembers.contains(";")) {
            boardMemberList.addAll(Arrays.asList(boardMembers.split(";")));
        } else if (boardMembers.length() > 0) {
            boardMemberList.add(boardMembers);
        }
        partnerEntityList = new ArrayList<>();
        shareHolderEntityList = new ArrayList<>();
        String partners = jsonTextData.optString("partners", "");
        // Each segment goes to PartnerEntity.create, which splits it on "|". "X|100|10;Y|50" gives
        // two partners, and the second has a null percentage.
        if (partners.length() > 0) {
            if (partners.contains(";")) {
                String[] partnerArray = partners.split(";");
                for (int i = 0; i < partnerArray.length; i++) {
                    partnerEntityList.add(PartnerEntity.create(partnerArray[i]));
                }
            } else {
                partnerEntityList.add(PartnerEntity.create(partners));
            }
        }
        String shareHolders = jsonTextData.optString("shareholders", "");
        // Each segment becomes a ShareHolderEntity even when malformed. A segment without exactly
        // three "|" parts yields an entry whose fields are all null.
        if (shareHolders.length() > 0 && shareHolders.contains(";")) {
            String[] shareHolderArray = shareHolders.split(";");
            for (int i = 0; i < shareHolderArray.length; i++) {
                shareHolderEntityList.add(ShareHolderEntity.create(shareHolderArray[i]));
            }
        } else if (shareHolders.length() > 0) {
            shareHolderEntityList.add(ShareHolderEntity.create(shareHolders));
        }
    }

}
