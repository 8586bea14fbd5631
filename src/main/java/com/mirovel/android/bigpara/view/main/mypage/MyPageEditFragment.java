/*
 * Shows the user's symbols in a drag-sort list where rows can be reordered by dragging or removed.
 * Two presenters share the work: the symbol presenter supplies the list through its callback once
 * the view exists and records each new position, while the watchlist edit presenter sends removals
 * and reports back through a listener that hides progress and shows any error. The adapter is
 * changed locally first, so the list updates at once, before any request result comes back.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistEditListener;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistEditPresenter;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mobeta.android.dslv.DragSortListView;

import app.market.page.symbols.SymbolPresenter;
import app.market.page.symbols.SymbolsCallback;

import java.util.List;

public class MyPageEditFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentMyPageEdit_dragSortListView_list)
    DragSortListView dragSortListView_list;

    private SymbolPresenter symbolListPresenter;

    private WatchlistEditPresenter watchlistPresenter;
    private MyPageEditAdapter adapter;

    public static MyPageEditFragment newInstance() {
        return new MyPageEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        symbolListPresenter = SymbolPresenter.create(symbolListView);
        symbolListPresenter.setExecutor(getUiRunner());

        watchlistPresenter = WatchlistEditPresenter.create(watchlistEditListener);
        watchlistPresenter.setExecutor(getUiRunner());

        adapter = new MyPageEditAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_page_edit, container, false);
        ButterKnife.bind(this, view);

        dragSortListView_list.setDropListener(dropListener);
        dragSortListView_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        dragSortListView_list.setAdapter(adapter);

        dragSortListView_list.setRemoveListener(removeListener);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asked here, after onCreateView has set the adapter on the list, so the delivered symbols
        // go into an adapter that is already shown.
        symbolListPresenter.notifyResult();
    }

    private SymbolsCallback symbolListView = new SymbolsCallback() {
        @Override
        public void onSymbols(List<Symbol> symbols) {
            // Clears before adding, so each delivery replaces the whole list and adapter positions
            // follow the order of symbols.
            adapter.clear();
            adapter.addAll(symbols);
            adapter.notifyDataSetChanged();
        }
    };

    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {

        @Override
        public void drop(int from, int to) {
            // Dropping a row where it started changes nothing and sends no update.
            if (from == to) return;

            DragSortListView list = MyPageEditFragment.this.dragSortListView_list;

            Symbol item = (Symbol) adapter.getItem(from);
            // Remove, then insert at to: moving from 0 to 2 in A,B,C takes A out to leave B,C,
            // then inserts it at 2 to give B,C,A.
            adapter.remove(item);
            adapter.insert(item, to);

            // Moves the checked state along with the item, because single-choice mode tracks
            // checks by position.
            list.moveCheckState(from, to);

            // to is the item's final index after the move above.
            symbolListPresenter.updateSymbol(item, to);
        }
    };

    private DragSortListView.RemoveListener removeListener = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            // The symbol is read before removal, because afterwards which points at the next row.
            Symbol symbol = (Symbol) adapter.getItem(which);
            adapter.remove(symbol);
            watchlistPresenter.removeSymbol(symbol);
        }
    };

    private WatchlistEditListener watchlistEditListener = new WatchlistEditListener() {
        @Override
        public void onRequestFail(WatchlistEditType type, Symbol symbol, RequestResult result) {
            // A failed request shows a connection warning, while onError shows the message it was
            // given.
            hideProgress();
            forwardString(getString(R.string.warning_internet_connection));
        }

        @Override
        public void onError(WatchlistEditType type, Symbol symbol, String error) {
            hideProgress();
            forwardString(error);
        }

        @Override
        public void onRequestStart() {
            hideLoading();
        }

        @Override
        public void onSymbolChanged(WatchlistEditType type, Symbol symbol) {
            hideProgress();
        }
    };

    @Override
    public String getScreenName() {
        return null;
    }

}
