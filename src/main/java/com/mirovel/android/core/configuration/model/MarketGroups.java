package com.mirovel.android.core.configuration.model;

import org.json.JSONArray;
import org.json.JSONException;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import d.a.a.a.y.text.StringUtils;

public class MarketGroups extends JsonArrayStorable {

    private IndexedParcelableList<Group> groups = new IndexedParcelableList<>(Group.EMPTY);

    private MarketGroups() {
        groups.add(Group.BIST);
        groups.add(Group.BIST_ENDEKS);
        groups.add(Group.VIOP_VADELI);
        groups.add(Group.VIOP_OPSIYON);
        groups.add(Group.PARITE);
        groups.add(Group.DUNYA_BORSA_ENDEKS);
        groups.add(Group.SERBEST_PIYASA);
        groups.add(Group.MERKEZ_BANKASI_KUR);
        groups.add(Group.EMTIA);
        groups.add(Group.CBOT);
        groups.add(Group.CBOT_MINI);
        groups.add(Group.CME);
        groups.add(Group.CME_MINI);
        groups.add(Group.NASDAQ);
        groups.add(Group.COMEX);
        groups.add(Group.COMEX_MINI);
        groups.add(Group.NYMEX);
        groups.add(Group.NYMEX_MINI);
        groups.add(Group.EURONEXT);
        groups.add(Group.CFD);
        groups.add(Group.EUX);
        groups.add(Group.DJI);
        groups.add(Group.S_AND_P);
        groups.add(Group.DAX);
        groups.add(Group.PRECIOUS_METALS_SPOT_RATE);
        groups.add(Group.GOVERNMENT_BOND_YIELD);
        groups.add(Group.DEUTSCHE_VARANT);
        groups.add(Group.IS_VARANT);

        groups.add(Group.ASE);
        groups.add(Group.CSE);

        groups.add(Group.ADEX_INDEX_FUTURES);
        groups.add(Group.ADEX_INDEX_OPTIONS);
        groups.add(Group.ADEX_REV_REPO);
        groups.add(Group.ADEX_STOCK_FUTURES);
        groups.add(Group.ADEX_STOCK_OPTIONS);
        groups.add(Group.ADEX_STOCK_REPO);
    }

    public static MarketGroups parse(JSONArray jsonArray) throws JSONException {
        final MarketGroups marketGroups = new MarketGroups();
        marketGroups.fromJSONArray(jsonArray);
        return marketGroups;
    }

    public Group findById(final String groupId) {
        final Group group = groups.getByIndex(groupId);
        return group == null ? Group.EMPTY : group;
    }

    @Override
    public void fromJSONArray(final JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            final String id = json.getJSONObject(i).getString("id");
            final Group group = groups.getByIndex(id);

            if (Group.isEmpty(group) || !StringUtils.isNotEmpty(id)) {
                groups.add(Group.createFromJSON(json.getJSONObject(i)));
            } else {
                group.fromJSON(json.getJSONObject(i));
            }
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        final JSONArray arary = new JSONArray();

        for (int i = 0; i < groups.size(); i++) {
            arary.put(groups.getAt(i).toJSON());
        }

        return arary;
    }

}
