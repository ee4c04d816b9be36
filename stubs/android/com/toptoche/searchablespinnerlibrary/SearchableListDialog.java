// Stand-in for SearchableListDialog of searchable-spinner (com.toptoche.searchablespinnerlibrary), a library no registry serves.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import java.util.ArrayList;
import java.util.List;

/** A list of items with a search field that filters it; a click reports the item and closes the dialog. */
public class SearchableListDialog extends DialogFragment {
    /**
     * Items, title and listeners live only in these fields, not in the fragment's arguments, so a
     * dialog the platform recreates after a configuration change starts without them, whereas the
     * library passes the items through its arguments.
     */
    private List<?> items;
    private String title;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private OnSearchableItemClickListener itemClickListener;

    public interface OnSearchableItemClickListener {
        void onSearchableItemClicked(Object item, int position);
    }

    public static SearchableListDialog newInstance(List<?> items) {
        SearchableListDialog dialog = new SearchableListDialog();
        dialog.items = items;
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnSearchableItemClickListener(OnSearchableItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<Object>(items));
        SearchView search = new SearchView(context);
        search.setIconifiedByDefault(false);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                adapter.getFilter().filter(text);
                return true;
            }
        });
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            itemClickListener.onSearchableItemClicked(adapter.getItem(position), position);
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }
}
