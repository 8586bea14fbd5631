/*
 * Packs a RalriRa into an Android Parcel and rebuilds it with the Parceler runtime. write emits a
 * fixed sequence of ints and strings and hands nested objects to their own $$Parcelable classes.
 * read consumes the same sequence, so the two methods must change together, field by field. One
 * IdentityCollection is shared across a whole write or read, so an object that appears more than
 * once is written once and afterwards referenced by an integer id. The wrapper only holds the
 * instance: it passes it to write, and gets it back from read through CREATOR.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable;
import com.mirovel.android.core.configuration.model.SymbolAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

public class RalriRa$$Parcelable
    implements Parcelable, ParcelWrapper<RalriRa>
{

    /**
     * The wrapped instance: writeToParcel serialises it and getParcel returns it.
     */
    private RalriRa ralriRa$$0;
    /**
     * Android uses this creator to rebuild the wrapper from a parcel. Each createFromParcel starts
     * its own IdentityCollection, so ids never carry over between separate parcels.
     */
    public static final Parcelable.Creator<RalriRa$$Parcelable> CREATOR = new Parcelable.Creator<RalriRa$$Parcelable>() {


        @Override
        public RalriRa$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new RalriRa$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public RalriRa$$Parcelable[] newArray(int size) {
            return new RalriRa$$Parcelable[size] ;
        }

    }
    ;

    public RalriRa$$Parcelable(RalriRa ralriRa$$2) {
        ralriRa$$0 = ralriRa$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write uses a fresh IdentityCollection, matching the fresh one in
        // createFromParcel, so the ids written here line up with the ones read back.
        write(ralriRa$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Nothing written here needs special content flags, so the result is zero.
        return  0;
    }

    @Override
    public RalriRa getParcel() {
        return ralriRa$$0;
    }

    /**
     * Writes an identity header and then, only the first time the instance is seen, every field in
     * a fixed order. Example: if the same RalriRa is reached twice in one call tree, the first
     * pass writes a new id and then all fields, and the second pass writes only that id as one
     * int. flags and the identity map are passed down to every nested writer, so shared objects
     * deeper in the graph are matched against the same map.
     */
    public static void write(RalriRa ralriRa$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey yields -1 for an instance not yet recorded in this map.
        int identity$$1 = identityMap$$1 .getKey(ralriRa$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new id. The id is written before the
            // fields so that read can register the object before reading them.
            parcel$$1 .writeInt(identityMap$$1 .put(ralriRa$$1));
            RalriRaBasicData$$Parcelable.write(ralriRa$$1 .ralriRaBasicData, parcel$$1, flags, identityMap$$1);
            // A nullable collection is prefixed with -1 for null, or with its element count
            // otherwise. An empty list writes 0 and comes back as an empty list, not as null.
            if (ralriRa$$1 .symbolNewsTypeList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(ralriRa$$1 .symbolNewsTypeList.size());
                Iterator<SymbolNewsType> iterator$$3 = ralriRa$$1 .symbolNewsTypeList.iterator();
                while (iterator$$3 .hasNext()) {
                    SymbolNewsType symbolNewsType$$1 = iterator$$3 .next();
                    SymbolNewsType$$Parcelable.write(symbolNewsType$$1, parcel$$1, flags, identityMap$$1);
                }
            }
            parcel$$1 .writeString(ralriRa$$1 .underlyingSecurityDesc);
            parcel$$1 .writeString(ralriRa$$1 .color);
            // Booleans travel as the ints 1 or 0.
            parcel$$1 .writeInt(ralriRa$$1 .hasGraph? 1 : 0);
            parcel$$1 .writeInt(ralriRa$$1 .showColor? 1 : 0);
            parcel$$1 .writeInt(ralriRa$$1 .isRealTime? 1 : 0);
            ModulePermissionMap$$Parcelable.write(ralriRa$$1 .modulePermissionMap, parcel$$1, flags, identityMap$$1);
            RalriRaData$$Parcelable.write(ralriRa$$1 .belowGraphData, parcel$$1, flags, identityMap$$1);
            parcel$$1 .writeInt(ralriRa$$1 .hasNews? 1 : 0);
            parcel$$1 .writeString(ralriRa$$1 .licenseDesc);
            parcel$$1 .writeInt(ralriRa$$1 .isGraphDelayed? 1 : 0);
            parcel$$1 .writeInt(ralriRa$$1 .hasAnalysis? 1 : 0);
            parcel$$1 .writeString(ralriRa$$1 .percentageDailyDifferenceLabel);
            // Each map entry is written as its key and then its value, in the map's iteration
            // order.
            if (ralriRa$$1 .dataMap == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(ralriRa$$1 .dataMap.size());
                Iterator<Entry<String, String>> iterator$$4 = ralriRa$$1 .dataMap.entrySet().iterator();
                while (iterator$$4 .hasNext()) {
                    Entry<String, String> element$$4 = iterator$$4 .next();
                    parcel$$1 .writeString(element$$4 .getKey());
                    parcel$$1 .writeString(element$$4 .getValue());
                }
            }
            if (ralriRa$$1 .ralriRaDataList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(ralriRa$$1 .ralriRaDataList.size());
                Iterator<RalriRaData> iterator$$5 = ralriRa$$1 .ralriRaDataList.iterator();
                while (iterator$$5 .hasNext()) {
                    RalriRaData ralriRaData$$1 = iterator$$5 .next();
                    RalriRaData$$Parcelable.write(ralriRaData$$1, parcel$$1, flags, identityMap$$1);
                }
            }
            // The values below go through SymbolAccessors rather than direct field access. Their
            // order must match the setter calls in read exactly.
            parcel$$1 .writeString(SymbolAccessors.getCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getRiskLevel(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getHistoricalCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getGroupId(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getDescription(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSerialCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSearchDescription(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getIssuer(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getCloudCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getDisplayDesc(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getFcmNewsAlarmCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getMobileCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getDisplayCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSymbolLastPrice(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSymbolDailyDifferencePercentage(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSearchCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSearchDisplayCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getPutOrCall(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getUnderlyingSecurity(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getContinuousCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getPriceAlarmCode(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getSearchDisplayDescription(ralriRa$$1));
            // The nullable Integer carries a presence flag: -1 alone for null, or 1 followed by
            // the value. A value of 5 therefore writes the two ints 1 and 5.
            if (SymbolAccessors.getDigitCount(ralriRa$$1) == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(SymbolAccessors.getDigitCount(ralriRa$$1));
            }
            parcel$$1 .writeString(SymbolAccessors.getSearchMarketId(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getBoard(ralriRa$$1));
            parcel$$1 .writeString(SymbolAccessors.getNewsAlarmCode(ralriRa$$1));
        }
    }

    /**
     * Reads the identity header and returns the already rebuilt instance for a known id. Otherwise
     * it builds a new RalriRa by consuming values in exactly the order write produced them; any
     * mismatch shifts every later read onto the wrong value.
     */
    public static RalriRa read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        List<SymbolNewsType> newsTypeList$$3;
        Map<String, String> dataMap$$3;
        List<RalriRaData> detailDataList$$3;
        RalriRa ralriRa$$4;
        int identity$$2 = parcel$$3 .readInt();
        // A known id means this object was already read earlier from the same parcel, so the
        // existing instance is returned and shared references stay shared.
        if (identityMap$$2 .containsKey(identity$$2)) {
            // A known id that is still reserved stops the read with ParcelerRuntimeException
            // instead of returning an instance.
            if (identityMap$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RalriRa) identityMap$$2 .get(identity$$2);
        }
        // The instance is created with the no-argument constructor and registered under a reserved
        // key before its fields are read, so nested reads run with this object already in the map.
        int key$$5 = identityMap$$2 .reserve();
        ralriRa$$4 = new RalriRa();
        identityMap$$2 .put(key$$5, ralriRa$$4);
        ralriRa$$4 .ralriRaBasicData = RalriRaBasicData$$Parcelable.read(parcel$$3, identityMap$$2);
        int count$$4 = parcel$$3 .readInt();
        // A negative count is the null marker from write; a count of zero gives an empty list.
        if (count$$4 < 0) {
            newsTypeList$$3 = null;
        } else {
            // The list is presized to the count read from the parcel.
            newsTypeList$$3 = new ArrayList<SymbolNewsType>(count$$4);
            for (int i$$5 = 0; i$$5 < count$$4; i$$5++) {
                SymbolNewsType key$$6 = SymbolNewsType$$Parcelable.read(parcel$$3, identityMap$$2);
                newsTypeList$$3 .add(key$$6);
            }
        }
        ralriRa$$4 .symbolNewsTypeList = newsTypeList$$3;
        ralriRa$$4 .underlyingSecurityDesc = parcel$$3 .readString();
        ralriRa$$4 .color = parcel$$3 .readString();
        // Only the int 1 reads as true; any other value gives false.
        ralriRa$$4 .hasGraph = parcel$$3 .readInt()==1;
        ralriRa$$4 .showColor = parcel$$3 .readInt()==1;
        ralriRa$$4 .isRealTime = parcel$$3 .readInt()==1;
        ralriRa$$4 .modulePermissionMap = ModulePermissionMap$$Parcelable.read(parcel$$3, identityMap$$2);
        ralriRa$$4 .belowGraphData = RalriRaData$$Parcelable.read(parcel$$3, identityMap$$2);
        ralriRa$$4 .hasNews = parcel$$3 .readInt()==1;
        ralriRa$$4 .licenseDesc = parcel$$3 .readString();
        ralriRa$$4 .isGraphDelayed = parcel$$3 .readInt()==1;
        ralriRa$$4 .hasAnalysis = parcel$$3 .readInt()==1;
        ralriRa$$4 .percentageDailyDifferenceLabel = parcel$$3 .readString();
        int count$$5 = parcel$$3 .readInt();
        if (count$$5 < 0) {
            dataMap$$3 = null;
        } else {
            // MapsUtil sizes the HashMap for the expected entry count. A HashMap does not
            // guarantee that it keeps the order in which entries were written.
            dataMap$$3 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(count$$5));
            for (int i$$6 = 0; i$$6 < count$$5; i$$6++) {
                String key$$7 = parcel$$3 .readString();
                String value$$2 = parcel$$3 .readString();
                dataMap$$3 .put(key$$7, value$$2);
            }
        }
        ralriRa$$4 .dataMap = dataMap$$3;
        int count$$6 = parcel$$3 .readInt();
        if (count$$6 < 0) {
            detailDataList$$3 = null;
        } else {
            detailDataList$$3 = new ArrayList<RalriRaData>(count$$6);
            for (int i$$7 = 0; i$$7 < count$$6; i$$7++) {
                RalriRaData value$$3 = RalriRaData$$Parcelable.read(parcel$$3, identityMap$$2);
                detailDataList$$3 .add(value$$3);
            }
        }
        ralriRa$$4 .ralriRaDataList = detailDataList$$3;
        SymbolAccessors.setCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setRiskLevel(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setHistoricalCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setGroupId(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setDescription(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSerialCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSearchDescription(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setIssuer(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setCloudCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setDisplayDesc(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setFcmNewsAlarmCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setMobileCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setDisplayCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSymbolLastPrice(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSymbolDailyDifferencePercentage(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSearchCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSearchDisplayCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setPutOrCall(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setUnderlyingSecurity(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setContinuousCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setPriceAlarmCode(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setSearchDisplayDescription(ralriRa$$4, parcel$$3 .readString());
        // The first readInt is the presence flag. Only when it is not negative is a second int
        // consumed as the value, matching the two-int form from write.
        SymbolAccessors.setDigitCount(ralriRa$$4, (parcel$$3 .readInt()<0)?null:parcel$$3 .readInt());
        SymbolAccessors.setSearchMarketId(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setBoard(ralriRa$$4, parcel$$3 .readString());
        SymbolAccessors.setNewsAlarmCode(ralriRa$$4, parcel$$3 .readString());
        // The finished instance is recorded under the id read from the parcel, so later references
        // to that id resolve to this object.
        identityMap$$2 .put(identity$$2, ralriRa$$4);
        return ralriRa$$4;
    }

}
