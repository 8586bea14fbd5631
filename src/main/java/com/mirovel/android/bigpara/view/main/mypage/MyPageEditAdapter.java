package com.mirovel.android.bigpara.view.main.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mobeta.android.dslv.DragSortListView;

/**
 * Rows of the page edit list: a row is dragged to reorder it, its remove button takes it off the page
 * through the list's remove listener
 */
public class MyPageEditAdapter extends ArrayAdapter<Symbol> {

    private Context context;

    public MyPageEditAdapter(Context context) {
        super(context, R.layout.row_my_page_edit);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_my_page_edit, parent, false);
        }

        TextView textView_code = convertView.findViewById(R.id.rowMyPageEdit_textView_symbolCode);
        TextView textView_description = convertView.findViewById(R.id.rowMyPageEdit_textView_symbolDesc);
        ImageButton imageButton_remove = convertView.findViewById(R.id.rowMyPageEdit_imageButton_remove);

        Symbol symbol = getItem(position);
        if (symbol != null) {
            textView_code.setText(symbol.getDisplayCode());
            textView_description.setText(symbol.getDisplayDesc());
        }

        imageButton_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parent instanceof DragSortListView) {
                    ((DragSortListView) parent).removeItem(position);
                }
            }
        });

        return convertView;
    }
}
