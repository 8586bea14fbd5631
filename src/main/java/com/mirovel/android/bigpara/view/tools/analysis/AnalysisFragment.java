/*
 * Shows the analysis tools as a grid and opens the chosen tool's activity. onCreateView binds the
 * grid and collects the AnalysisType values that have no module permission type, or whose
 * permission reports isShow. It then hands that list to an AnalysisAdapter. The click listener
 * reuses the PermissionChecker stored in a field by onCreateView to decide between a warning
 * dialog and starting the item's activity class.
 */
package com.mirovel.android.bigpara.view.tools.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.permission.PermissionChecker;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.core.configuration.model.ModulePermission;

import java.util.ArrayList;

public class AnalysisFragment extends SharingBaseFragment {


    /**
     * Set in onCreateView and read by itemClickListener; clicks can only arrive once the grid has
     * its adapter, so the field is assigned by then.
     */
    private PermissionChecker permissionManager;

    @BindView(R.id.fragmentAnalysis_gridView_analysisList)
    GridView gridView_analysisList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis, container, false);
        ButterKnife.bind(this, view);

        permissionManager = PermissionChecker.create();
        ArrayList<AnalysisType> list = new ArrayList<>();
        for (AnalysisType type : AnalysisType.values()) {
            // Entries without a permission type are listed without consulting any permission; the
            // others are listed only when isShow is true. Entries keep enum declaration order.
            if (type.getModulePermissionType() == null || permissionManager.getPermission(type.getModulePermissionType()).isShow()) {
                list.add(type);
            }
        }

        gridView_analysisList.setAdapter(new AnalysisAdapter(getActivity(), list));

        gridView_analysisList.setOnItemClickListener(itemClickListener);
        return view;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the filtered list held by the adapter, not
            // AnalysisType.values(), so the item is read from the adapter rather than by enum
            // ordinal.
            AnalysisType type = ((AnalysisAdapter) parent.getAdapter()).getItem(position);
            ModulePermission permission = permissionManager.getPermission(type.getModulePermissionType());

            // An entry can be shown yet not permitted; clicking it shows the permission's warning
            // text in a dialog instead of launching the activity.
            if (type.getModulePermissionType() != null && !permission.isPermitted()) {
                MaterialDialog.Builder dialogBuilder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());
                dialogBuilder.content(permission.getWarning()).positiveText(R.string.Tamam).show();
            } else {
                startActivity(new Intent(getActivity(), ((AnalysisAdapter) parent.getAdapter()).getItem(position).getActivityClass()));
            }

        }
    };

    @Override
    public String getScreenName() {
        return "bp_bigparam_analizler";
    }
}
