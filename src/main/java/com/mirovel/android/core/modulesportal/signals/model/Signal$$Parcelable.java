/*
 * Wraps a Signal so it can cross Android Parcel boundaries, using Parceler's IdentityCollection so
 * an instance written more than once in one parcel is sent once and read back as a single object.
 * writeToParcel calls the static write with a fresh IdentityCollection, and
 * CREATOR.createFromParcel calls the static read with another fresh one, so identities are scoped
 * to one top-level write or read. Both methods walk the Signal's fields in one fixed order. The
 * symbol goes through Symbol$$Parcelable and the FDate fields through the platform's Parcelable
 * support. The two sequences must stay in lockstep or every later field is misread.
 */
package com.mirovel.android.core.modulesportal.signals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

public class Signal$$Parcelable
    implements Parcelable, ParcelWrapper<Signal>
{

    /**
     * Platform entry point for unparceling; each call builds a new identity scope, so shared
     * references are only recognised within one parcel.
     */
    public static final Parcelable.Creator<Signal$$Parcelable> CREATOR = new Creator<Signal$$Parcelable>() {


        public Signal$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Signal$$Parcelable(Signal$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Returns an array of nulls of length i, as the Parcelable.Creator contract requires for
        // typed arrays.
        public Signal$$Parcelable[] newArray(int i)
        {
            return new Signal$$Parcelable[i];
        }

    }
;
    /**
     * The wrapped instance returned by getParcel and serialized by writeToParcel; the constructor
     * stores the reference as given.
     */
    private Signal signal$$0;

    public Signal$$Parcelable(Signal signal)
    {
        signal$$0 = signal;
    }

    /**
     * Reads one Signal whose bytes begin with its identity int. If that identity is already known,
     * the writer emitted only a back-reference and the cached instance is returned without reading
     * fields. An identity still marked reserved means a construction cycle and aborts with
     * ParcelerRuntimeException.
     */
    public static Signal read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Signal)identityMap.get(identity);
        } else
        {
            // Storing the empty instance under a reservation before any field is read matches
            // write, which assigns this signal its identity before writing its fields, so identity
            // numbering stays in step for nested reads.
            int reservation = identityMap.reserve();
            Signal signal = new Signal();
            identityMap.put(reservation, signal);
            // Field order here must mirror write exactly; adding, removing or reordering a field
            // has to be done identically in both methods.
            signal.democandledelay = parcel.readInt();
            // The symbol's bytes sit inline at this point and it receives the same identityMap, so
            // its identities share this parcel's scope.
            signal.symbol = Symbol$$Parcelable.read(parcel, identityMap);
            signal.initialTrend = parcel.readInt();
            signal.trend = parcel.readString();
            signal.timeZoneOffset = parcel.readInt();
            signal.pattern = parcel.readString();
            signal.uniformity = parcel.readInt();
            signal.patternTypeLabel = parcel.readString();
            signal.type = parcel.readString();
            signal.percent = parcel.readDouble();
            signal.resistanceY0 = parcel.readDouble();
            signal.resistanceY1 = parcel.readDouble();
            signal.targetPrice = parcel.readDouble();
            signal.supportY1 = parcel.readDouble();
            signal.supportY0 = parcel.readDouble();
            // A negative size marks a null map, since write emits -1 for null; 0 gives an empty
            // HashMap. For {"a":"1"} the stream holds 1, then "a", then "1".
            int mapSize = parcel.readInt();
            Object map;
            if(mapSize < 0)
            {
                map = null;
            } else
            {
                HashMap hashmap = new HashMap(MapsUtil.initialHashMapCapacity(mapSize));
                int index = 0;
                // map is assigned on each pass before the bounds check, so it ends up as the
                // filled HashMap once index reaches mapSize, including at once when mapSize is 0.
                do
                {
                    map = hashmap;
                    if(index >= mapSize)
                        break;
                    String mapKey = parcel.readString();
                    String mapValue = parcel.readString();
                    hashmap.put(mapKey, mapValue);
                    index++;
                } while(true);
            }
            signal.dataMap = ((java.util.Map) (map));
            signal.symbolKey = parcel.readString();
            signal.predictionPriceTo = parcel.readDouble();
            signal.patternImageUrl = parcel.readString();
            signal.key = parcel.readString();
            signal.direction = parcel.readInt();
            signal.clickThroughUrl = parcel.readString();
            signal.estimatedTimeInSeconds = parcel.readInt();
            signal.length = parcel.readInt();
            // FDate values come from readParcelable with this class's loader; a null written by
            // writeParcelable reads back as null.
            signal.predictionTimeTo = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.patternType = parcel.readString();
            signal.preditionPriceFrom = parcel.readDouble();
            signal.sessionId = parcel.readString();
            signal.completed = parcel.readInt();
            signal.volumeIncrease = parcel.readInt();
            signal.predictionTimeFrom = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.quality = parcel.readInt();
            signal.resistanceX1 = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.symbolCode = parcel.readString();
            signal.relevant = parcel.readInt();
            signal.resistanceX0 = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.breakout = parcel.readInt();
            signal.clarity = parcel.readInt();
            signal.patternEndTime = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.supportX0 = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.demoMinuteDelay = parcel.readInt();
            signal.stopLoss = parcel.readDouble();
            signal.resultUID = parcel.readInt();
            signal.supportX1 = (FDate)parcel.readParcelable(Signal$$Parcelable.class.getClassLoader());
            signal.exchange = parcel.readString();
            signal.interval = parcel.readInt();
            signal.age = parcel.readInt();
            // Registering under the identity read from the stream lets later back-references in
            // this parcel return this same instance.
            identityMap.put(identity, signal);
            return signal;
        }
    }

    /**
     * Writes signal into parcel. An instance already in identityMap (getKey not -1) costs only its
     * existing identity int. Otherwise a new identity is written first, followed by every field in
     * the order read expects. The flag i is passed on to the nested symbol and FDate writes.
     */
    public static void write(Signal signal, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(signal);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put records the instance and returns its new identity, so a later occurrence of the
            // same signal in this parcel takes the first branch.
            parcel.writeInt(identityMap.put(signal));
            parcel.writeInt(signal.democandledelay);
            Symbol$$Parcelable.write(signal.symbol, parcel, i, identityMap);
            parcel.writeInt(signal.initialTrend);
            parcel.writeString(signal.trend);
            parcel.writeInt(signal.timeZoneOffset);
            parcel.writeString(signal.pattern);
            parcel.writeInt(signal.uniformity);
            parcel.writeString(signal.patternTypeLabel);
            parcel.writeString(signal.type);
            parcel.writeDouble(signal.percent);
            parcel.writeDouble(signal.resistanceY0);
            parcel.writeDouble(signal.resistanceY1);
            parcel.writeDouble(signal.targetPrice);
            parcel.writeDouble(signal.supportY1);
            parcel.writeDouble(signal.supportY0);
            if(signal.dataMap == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(signal.dataMap.size());
                // Entries follow their count as alternating key and value strings; the map's
                // iteration order is what goes on the wire, and read does not depend on it.
                Iterator iterator = signal.dataMap.entrySet().iterator();
                while(iterator.hasNext()) 
                {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    parcel.writeString((String)entry.getKey());
                    parcel.writeString((String)entry.getValue());
                }
            }
            parcel.writeString(signal.symbolKey);
            parcel.writeDouble(signal.predictionPriceTo);
            parcel.writeString(signal.patternImageUrl);
            parcel.writeString(signal.key);
            parcel.writeInt(signal.direction);
            parcel.writeString(signal.clickThroughUrl);
            parcel.writeInt(signal.estimatedTimeInSeconds);
            parcel.writeInt(signal.length);
            parcel.writeParcelable(signal.predictionTimeTo, i);
            parcel.writeString(signal.patternType);
            parcel.writeDouble(signal.preditionPriceFrom);
            parcel.writeString(signal.sessionId);
            parcel.writeInt(signal.completed);
            parcel.writeInt(signal.volumeIncrease);
            parcel.writeParcelable(signal.predictionTimeFrom, i);
            parcel.writeInt(signal.quality);
            parcel.writeParcelable(signal.resistanceX1, i);
            parcel.writeString(signal.symbolCode);
            parcel.writeInt(signal.relevant);
            parcel.writeParcelable(signal.resistanceX0, i);
            parcel.writeInt(signal.breakout);
            parcel.writeInt(signal.clarity);
            parcel.writeParcelable(signal.patternEndTime, i);
            parcel.writeParcelable(signal.supportX0, i);
            parcel.writeInt(signal.demoMinuteDelay);
            parcel.writeDouble(signal.stopLoss);
            parcel.writeInt(signal.resultUID);
            parcel.writeParcelable(signal.supportX1, i);
            parcel.writeString(signal.exchange);
            parcel.writeInt(signal.interval);
            parcel.writeInt(signal.age);
            return;
        }
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped instance itself, either the one passed to the constructor or the one
     * built by read.
     */
    public Signal getParcel()
    {
        return signal$$0;
    }

    /**
     * Each call starts a new IdentityCollection, so identity sharing does not reach across
     * separate writeToParcel calls.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(signal$$0, parcel, i, new IdentityCollection());
    }

}
