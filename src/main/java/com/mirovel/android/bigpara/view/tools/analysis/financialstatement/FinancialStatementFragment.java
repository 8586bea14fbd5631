/*
 * Base screen that lists statement rows in a RecyclerView inside a StateLayout and drives loading
 * from its arguments bundle. The Symbol and options travel as Parceler-wrapped arguments.
 * applyArguments compares them with the stored copies, switches between progress and content, and
 * calls the subclass's fetchStatement through requestData. Subclasses report back through
 * onDataLoaded or onRequestError, which fill the adapter and end the progress state.
 * applyArguments touches the adapter and the state layout, so it may run only after onViewCreated
 * has bound the views and built the adapter.
 */
package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public abstract class FinancialStatementFragment extends SharingBaseFragment {

    private static final String EXTRAS_SYMBOL = "FinancialStatementFragment$$EXTRAS_SYMBOL";
    private static final String EXTRAS_OPTIONS = "FinancialStatementFragment$$EXTRAS_OPTIONS";

    @BindView(R.id.fragmentFinancialStatement_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.fragmentFinancialStatement_recyclerView)
    RecyclerView recyclerView;

    private FinancialStatementAdapter adapter;
    private Symbol symbol;
    private FinancialStatementOptions options;

    /**
     * Example: on the first run after onViewCreated, symbol and options are null. isSymbolChanged
     * is false and shouldReload stays true, so the empty list shows progress, and data is
     * requested if both values are non-empty. Re-applying equal options for the same cloud code
     * then does nothing.
     */
    private void applyArguments() {
        Symbol newSymbol = this.symbol;
        FinancialStatementOptions newOptions = this.options;
        boolean shouldReload = true;
        boolean isSymbolChanged = false;

        if (getArguments().containsKey(EXTRAS_SYMBOL)) {
            newSymbol = Parcels.unwrap(getArguments().getParcelable(EXTRAS_SYMBOL));
        }

        if (getArguments().containsKey(EXTRAS_OPTIONS)) {
            // Options are cloned, so the stored copy is a separate object from the unwrapped
            // argument.
            newOptions = FinancialStatementOptions.createClone(Parcels.unwrap(getArguments().getParcelable(EXTRAS_OPTIONS)));
        }

        // Symbols are compared by cloud code. A change counts only when a previous symbol existed,
        // so the first load is not treated as a switch.
        if (symbol != null && (newSymbol == null || !symbol.getCloudCode().equals(newSymbol.getCloudCode()))) {
            isSymbolChanged = true;
        }

        // With unchanged options, reload only when the symbol switched
        if (options != null && newOptions != null && options.equals(newOptions)) {
            shouldReload = isSymbolChanged;
        }

        this.options = newOptions;
        this.symbol = newSymbol;
        if (shouldReload) {
            // When the symbol is the same and rows are already shown, they stay visible while the
            // new request runs. A switched symbol or an empty list clears the rows and shows
            // progress.
            if (!isSymbolChanged && adapter.getItemCount() != 0) {
                hideLoading();
            } else {
                adapter.setItems(new ArrayList<>());
                stateLayout.showProgress();
            }
            if (!Symbol.isEmpty(symbol) && !FinancialStatementOptions.isEmpty(options)) {
                requestData();
            } else {
                stateLayout.showContent();
            }
        }
    }


    public static final Bundle createArguments(Symbol symbol, FinancialStatementOptions options) {
        Bundle args = new Bundle();

        args.putParcelable(EXTRAS_SYMBOL, Parcels.wrap(Symbol.class, symbol));
        args.putParcelable(EXTRAS_OPTIONS, Parcels.wrap(FinancialStatementOptions.class, options));
        return args;
    }

    private void requestData() {
        // Term and consolidated flag come from the stored options. applyArguments calls this only
        // when both the symbol and the options are non-empty.
        this.fetchStatement(this.symbol, this.options.getTerm(), this.options.isConsolidated());
    }


    protected abstract void fetchStatement(Symbol symbol, String term, boolean consolidated);

    public void clearData() {
        if (isAdded()) {
            adapter.setItems(new ArrayList<FinancialStatementEntity>());
            // The entries are set to null rather than removed, so containsKey stays true and the
            // next applyArguments reads those null entries.
            getArguments().putParcelable(EXTRAS_SYMBOL, null);
            getArguments().putParcelable(EXTRAS_OPTIONS, null);
        }
    }

    protected void onDataLoaded(List<FinancialStatementEntity> items) {
        adapter.setItems(items);
        stateLayout.showContent();
        hideProgress();
    }

    @Override
    public void onArgumentsChanged(Bundle bundle) {
        super.onArgumentsChanged(bundle);
        applyArguments();
    }

    /**
     * Existing rows stay as they were; only the progress and state views change.
     */
    protected void onRequestError(RequestResponse response) {
        hideProgress();
        stateLayout.showContent();
    }

    public void refreshState() {
        if (adapter.getItemCount() == 0) {
            stateLayout.showProgress();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financial_statement, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound and the adapter is created before applyArguments, which uses both.
        ButterKnife.bind(this, view);

        adapter = new FinancialStatementAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        stateLayout.showContent();
        applyArguments();
    }

    @Override
    public String getScreenName() {
        return null;
    }



    /**
     * The adapter owns its own list. setItems empties it and copies the given rows in, so later
     * changes to the caller's list do not show, and a null list throws from addAll.
     */
    protected static class FinancialStatementAdapter extends RecyclerView.Adapter<FinancialStatementHolder> {

        private List<FinancialStatementEntity> items = new ArrayList<>();
        private LayoutInflater inflater;


        public FinancialStatementAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(FinancialStatementHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public FinancialStatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FinancialStatementHolder(this.inflater, parent);
        }


        public void setItems(List<FinancialStatementEntity> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    protected static class FinancialStatementHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowFinancialStatement_textView_name)
        TextView textView_name;
        @BindView(R.id.rowFinancialStatement_textView_value)
        TextView textView_value;

        public FinancialStatementHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.row_financial_statement, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each row shows the entity's description and value as given, with no formatting.
         */
        public void bind(FinancialStatementEntity entity) {
            textView_name.setText(entity.getDescription());
            textView_value.setText(entity.getValue());
        }

    }

}
