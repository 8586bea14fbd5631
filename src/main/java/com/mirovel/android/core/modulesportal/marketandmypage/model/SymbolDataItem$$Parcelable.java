/*
 * Parcels a SymbolDataItem by writing its quote fields, flags and data map, plus the base symbol
 * fields read through SymbolAccessors getters, into a Parcel. read() restores them into an
 * instance made with the no-arg constructor. Read and write are positional mirrors: each value
 * must be read in the exact order and type it was written, or every later value shifts. Booleans
 * travel as 1 or 0, enums as names, and nullable values behind a marker int. A fresh
 * IdentityCollection per top-level call lets a repeated instance be written once and then
 * referenced by key.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.SymbolAccessors;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolDataItem$$Parcelable implements Parcelable, ParcelWrapper<SymbolDataItem>
{
   private SymbolDataItem symbolDataItem$$0;
   /**
    * Android rebuilds the wrapper through this static field; createFromParcel reads the item with
    * a new IdentityCollection and wraps it.
    */
   public static final Parcelable.Creator<SymbolDataItem$$Parcelable> CREATOR = new Parcelable.Creator<SymbolDataItem$$Parcelable>(){

      public SymbolDataItem$$Parcelable createFromParcel(Parcel parcel)
      {
         return new SymbolDataItem$$Parcelable(com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public SymbolDataItem$$Parcelable[] newArray(int i)
      {
         return new SymbolDataItem$$Parcelable[i];
      }

   };


   public SymbolDataItem$$Parcelable(SymbolDataItem symbolDataItem)
   {
      symbolDataItem$$0 = symbolDataItem;
   }


   /**
    * An identity already in the map returns the existing instance. If that identity is still
    * reserved, the item is being built and refers back to itself, and the read throws.
    */
   public static SymbolDataItem read(Parcel parcel, IdentityCollection identityMap)
   {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity))
      {
         if (identityMap.isReserved(identity))
         {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }
         return (SymbolDataItem)identityMap.get(identity);
      }
      // The new item is stored under a reservation before its fields are read, so it is registered
      // while decoding. The no-arg constructor's defaults for the fields below are overwritten by
      // these reads.
      int reservation = identityMap.reserve();
      SymbolDataItem item = new SymbolDataItem();
      identityMap.put(reservation, item);
      item.dailyChange = parcel.readDouble();
      boolean delayed;
      boolean updated;
      boolean signalData;
      ValueDirection updateDirection = null;
      boolean updateStatusChanged;
      int size;

      // Only the int 1 counts as true; write() emits 1 or 0.
      if(parcel.readInt() == 1)
      {
         delayed = true;
      }
      else
      {
         delayed = false;
      }

      item.isDelayed = delayed;
      item.updateCount = parcel.readInt();
      item.last = parcel.readDouble();
      item.dailyChangePercentageString = parcel.readString();
      if(parcel.readInt() == 1)
      {
         updated = true;
      }
      else
      {
         updated = false;
      }
      item.isUpdated = updated;
      if(parcel.readInt() == 1)
      {
         signalData = true;
      }
      else
      {
         signalData = false;
      }
      item.hasSignalData = signalData;
      // A null name restores a null direction, even though the constructors default it to NEUTRAL.
      // An unknown name makes valueOf throw IllegalArgumentException.
      String updateDirectionName = parcel.readString();

      if (updateDirectionName == null)
      {
        updateDirection = null;
      }
      else
      {
         updateDirection = ValueDirection.valueOf(updateDirectionName);
      }

      item.updateDirection = updateDirection;
      item.priority = parcel.readInt();
      item.dailyChangeString = parcel.readString();
      if(parcel.readInt() == 1)
      {
         updateStatusChanged = true;
      }
      else
      {
         updateStatusChanged = false;
      }
      item.isUpdateStatusChanged = updateStatusChanged;

      // A negative size marks a null map; otherwise size key/value string pairs follow. For
      // example, the map {"a"="1"} is written as 1, "a", "1".
      size = parcel.readInt();
      Map<String, String> dataMap = null;
      if (size < 0)
      {
         dataMap = null;
      }
      else{

        // The initial capacity comes from Parceler's MapsUtil, based on the entry count.
        dataMap = new HashMap<>(org.parceler.MapsUtil.initialHashMapCapacity(size));

         for(int m =0; m< size; m++){
            String keyString = parcel.readString();
            String valueString = parcel.readString();
            dataMap.put(keyString, valueString);
         }

      }

      item.dataMap = dataMap;
      item.percentageTier = parcel.readFloat();
      item.lastUpdateDisplay = parcel.readString();
      String dailyChangeDirectionName = parcel.readString();
      ValueDirection dailyChangeDirection = null;
      if (dailyChangeDirectionName != null)
      {
         dailyChangeDirection = ValueDirection.valueOf(dailyChangeDirectionName);
      }

      item.dailyChangeDirection = dailyChangeDirection;

      item.lastUpdateTime = parcel.readInt();
      item.percentageRate = parcel.readFloat();



      // Base Symbol fields are set through SymbolAccessors setters, in the same order write()
      // takes them from the getters. Adding a field means adding it at the same position on both
      // sides.
      SymbolAccessors.setCode(item,parcel.readString());
      SymbolAccessors.setRiskLevel(item,parcel.readString());
      SymbolAccessors.setHistoricalCode(item,parcel.readString());

      SymbolAccessors.setGroupId(item,parcel.readString());
      SymbolAccessors.setDescription(item,parcel.readString());
     SymbolAccessors.setSerialCode(item,parcel.readString());

      SymbolAccessors.setSearchDescription(item,parcel.readString());
      SymbolAccessors.setIssuer(item,parcel.readString());
      SymbolAccessors.setCloudCode(item, parcel.readString());
      SymbolAccessors.setDisplayDesc(item, parcel.readString());
      SymbolAccessors.setFcmNewsAlarmCode(item, parcel.readString());
      SymbolAccessors.setMobileCode(item, parcel.readString());
      SymbolAccessors.setDisplayCode(item, parcel.readString());
      SymbolAccessors.setSymbolLastPrice(item, parcel.readString());
      SymbolAccessors.setSymbolDailyDifferencePercentage(item, parcel.readString());
      SymbolAccessors.setSearchCode(item, parcel.readString());
      SymbolAccessors.setSearchDisplayCode(item, parcel.readString());
      SymbolAccessors.setPutOrCall(item, parcel.readString());
      SymbolAccessors.setUnderlyingSecurity(item, parcel.readString());
      SymbolAccessors.setContinuousCode(item, parcel.readString());
      SymbolAccessors.setPriceAlarmCode(item, parcel.readString());
      SymbolAccessors.setSearchDisplayDescription(item, parcel.readString());
      // The digit count is a marker int, then the value only when the marker is non-negative. Null
      // is written as -1, and 4 is written as 1 then 4. The first readInt consumes the marker and
      // the second takes the value.
      SymbolAccessors.setDigitCount(item, parcel.readInt() < 0 ? null : parcel.readInt());
      SymbolAccessors.setSearchMarketId(item, parcel.readString());
     SymbolAccessors.setBoard(item, parcel.readString());
      SymbolAccessors.setNewsAlarmCode(item, parcel.readString());



      // Registers the finished item under the identity read from the parcel.
      identityMap.put(identity, item);
      return item;
   }

   /**
    * A known instance is written as its key alone. Otherwise put assigns a new key, which is
    * written before the fields.
    */
   public static void write(SymbolDataItem item, Parcel parcel, int i, IdentityCollection identityMap)
   {
      int key = identityMap.getKey(item);
      if (key != -1)
      {
         parcel.writeInt(key);
         return;
      }
      parcel.writeInt(identityMap.put(item));
      parcel.writeDouble(item.dailyChange);
      boolean delayed;
      boolean updated;
      boolean signalData;

      String dailyChangeDirectionName = null;
      boolean updateStatusChanged;
      // Each boolean field is written as 1 or 0, matching read()'s check for 1.
      if(item.isDelayed){
         delayed = true;
      }
      else{
         delayed = false;
      }

      parcel.writeInt(delayed ? 1 :0);
      parcel.writeInt(item.updateCount);
      parcel.writeDouble(item.last);
      parcel.writeString(item.dailyChangePercentageString);
      if(item.isUpdated){
         updated = true;
      }
      else{
         updated = false;
      }
       parcel.writeInt(updated? 1: 0);
      if(item.hasSignalData){
         signalData = true;
      }
      else
      {
         signalData = false;
      }
      parcel.writeInt(signalData ? 1 : 0);

      // A null direction is written as a null string, which read() turns back into null.
      ValueDirection updateDirection = item.updateDirection;
      String updateDirectionName = null;
      if (updateDirection != null)
      {
         updateDirectionName = item.updateDirection.name();
      }
      parcel.writeString(updateDirectionName);
      parcel.writeInt(item.priority);
      parcel.writeString(item.dailyChangeString);
      if(item.isUpdateStatusChanged){
         updateStatusChanged = true;
      }
      else
      {
         updateStatusChanged= false;
      }
      parcel.writeInt(updateStatusChanged ? 1 : 0);
      Map<String, String> dataMap = item.dataMap;


      // -1 stands for a null map. Otherwise the size precedes the entries, which come in the
      // HashMap's iteration order; read() does not depend on that order because it rebuilds the
      // map by key.
      if (dataMap == null)
      {
         parcel.writeInt(-1);
      }
      else
      {
         parcel.writeInt(item.dataMap.size());

         for(Map.Entry<String, String> entry :item.dataMap.entrySet()){

            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());

         }

      }

      parcel.writeFloat(item.percentageTier);
      parcel.writeString(item.lastUpdateDisplay);
      if (item.dailyChangeDirection != null)
      {
         dailyChangeDirectionName = item.dailyChangeDirection.name();
      }
      parcel.writeString(dailyChangeDirectionName);
      parcel.writeInt(item.lastUpdateTime);
      parcel.writeFloat(item.percentageRate);
      // Base symbol fields come from SymbolAccessors getters, and their order here fixes the order
      // read() must use.
      parcel.writeString(SymbolAccessors.getCode(item));
      parcel.writeString(SymbolAccessors.getRiskLevel(item));
      parcel.writeString(SymbolAccessors.getHistoricalCode(item));
      parcel.writeString(SymbolAccessors.getGroupId(item));
      parcel.writeString(SymbolAccessors.getDescription(item));
      parcel.writeString(SymbolAccessors.getSerialCode(item));
      parcel.writeString(SymbolAccessors.getSearchDescription(item));
      parcel.writeString(SymbolAccessors.getIssuer(item));
      parcel.writeString(SymbolAccessors.getCloudCode(item));
      parcel.writeString(SymbolAccessors.getDisplayDesc(item));
      parcel.writeString(SymbolAccessors.getFcmNewsAlarmCode(item));
      parcel.writeString(SymbolAccessors.getMobileCode(item));
      parcel.writeString(SymbolAccessors.getDisplayCode(item));
      parcel.writeString(SymbolAccessors.getSymbolLastPrice(item));
      parcel.writeString(SymbolAccessors.getSymbolDailyDifferencePercentage(item));
      parcel.writeString(SymbolAccessors.getSearchCode(item));
      parcel.writeString(SymbolAccessors.getSearchDisplayCode(item));
      parcel.writeString(SymbolAccessors.getPutOrCall(item));
      parcel.writeString(SymbolAccessors.getUnderlyingSecurity(item));
      parcel.writeString(SymbolAccessors.getContinuousCode(item));
      parcel.writeString(SymbolAccessors.getPriceAlarmCode(item));
      parcel.writeString(SymbolAccessors.getSearchDisplayDescription(item));

      // The digit count is nullable, so a marker (-1 for null, 1 for present) precedes the value.
      if(SymbolAccessors.getDigitCount(item) == null){
         parcel.writeInt(-1);
      }
      else
      {
         parcel.writeInt(1);
         parcel.writeInt(SymbolAccessors.getDigitCount(item));
      }

      parcel.writeString(SymbolAccessors.getSearchMarketId(item));
      parcel.writeString(SymbolAccessors.getBoard(item));
      parcel.writeString(SymbolAccessors.getNewsAlarmCode(item));

   }

   /**
    * Starts a new identity map for this top-level write, so instance sharing is tracked only
    * within this one call.
    */
   public void writeToParcel(Parcel parcel, int i)
   {
      write(symbolDataItem$$0, parcel, i, new IdentityCollection());
   }

   /**
    * 0 declares no special contents such as file descriptors.
    */
   public int describeContents()
   {
      return 0;
   }

   public SymbolDataItem getParcel()
   {
      return symbolDataItem$$0;
   }

}
